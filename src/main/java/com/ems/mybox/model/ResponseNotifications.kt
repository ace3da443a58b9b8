/*
 * Notification list response mapped by Gson; notifications defaults to an empty list, while
 * message and status default to null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseNotifications(

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("notifications")
    val notifications: List<NotificationsItem> = arrayListOf(),

    @SerializedName("status")
    val status: String? = null
)
