/*
 * Gson type token describing an ArrayList of SubscriptionMastersItem for generic deserialization.
 */
package com.ems.mybox.fragments

import com.ems.mybox.model.SubscriptionMastersItem
import com.google.gson.reflect.TypeToken

class SubscriptionListType : TypeToken<ArrayList<SubscriptionMastersItem>>()
