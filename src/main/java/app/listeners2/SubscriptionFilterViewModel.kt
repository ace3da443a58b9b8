/*
 * ViewModel holding two LiveDataHolder slots, one for subscription types and one for filter
 * groups. @JvmField exposes filterGroups to Java as a plain field.
 */
package app.listeners2

import androidx.lifecycle.ViewModel
import app.support.LiveDataHolder
import com.ems.mybox.model.FilterGroupsItem
import com.ems.mybox.model.SubscriptiontypesItem

class SubscriptionFilterViewModel : ViewModel() {
    val subscriptionTypes = LiveDataHolder<ArrayList<SubscriptiontypesItem>>()
    @JvmField
    val filterGroups = LiveDataHolder<ArrayList<FilterGroupsItem>>()
}
