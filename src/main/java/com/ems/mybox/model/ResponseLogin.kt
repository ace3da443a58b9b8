/*
 * Holds a Gson-mapped login response with the customer's identity, contact details, a token and
 * status messages. Every field is nullable with a null default, so keys missing from the JSON stay
 * null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * The camelCase properties are bound to the snake_case JSON keys, such as customer_id, by
 * SerializedName.
 */
data class ResponseLogin(

	@field:SerializedName("message_ar")
	val messageAr: String? = null,

	@field:SerializedName("customer_name")
	val customerName: String? = null,

	@field:SerializedName("lastname")
	val lastname: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("customer_id")
	val customerId: String? = null,

	@field:SerializedName("login")
	val login: String? = null,

	@field:SerializedName("mobile_number")
	val mobileNumber: String? = null,

	@field:SerializedName("phonecode")
	val phonecode: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("token")
	val token: String? = null
)
