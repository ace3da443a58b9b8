package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model; every field defaults to null when its key is absent from the JSON.
 */
data class PaymentMethods(
	@SerializedName("PaymentMethodId")
	val paymentMethodId: String? = null,

	@SerializedName("PaymentMethod")
	val PaymentMethod: String? = null,

	@SerializedName("PaymentMethodCode")
	val paymentMethodCode: String? = null
)
