package com.ems.mybox.model

import g9.b_2

/**
 * notifications defaults to an empty list when the key is absent.
 */
data class ResponseNotifications(

    @b_2("message")
    val message: String? = null,

    @b_2("notifications")
    val notifications: List<NotificationsItem> = arrayListOf(),

    @b_2("status")
    val status: String? = null
)
