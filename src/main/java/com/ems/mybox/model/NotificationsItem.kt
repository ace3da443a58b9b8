package com.ems.mybox.model

import g9.b_2

/**
 * dateAdded stays a String and is never parsed into a date type here.
 */
data class NotificationsItem(

	@field:b_2("date_added")
	val dateAdded: String? = null,

	@field:b_2("notification_id")
	val notificationId: String? = null,

	@field:b_2("message")
	val message: String? = null
)
