/*
 * Gson decodes one notification's id, message text and added date, all kept as nullable strings.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class NotificationsItem(

	@field:SerializedName("date_added")
	val dateAdded: String? = null,

	@field:SerializedName("notification_id")
	val notificationId: String? = null,

	@field:SerializedName("message")
	val message: String? = null
)
