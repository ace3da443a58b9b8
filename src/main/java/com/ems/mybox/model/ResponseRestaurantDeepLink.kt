package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * The deep-linked restaurant. homeList is a single Restaurant (Parcelable), which callers put in a
 * Bundle/Intent under "restaurant_deep_link"; it is null when the response omits it.
 */
data class ResponseRestaurantDeepLink(

    @field:SerializedName("home_list")
    val homeList: Restaurant? = null
)
