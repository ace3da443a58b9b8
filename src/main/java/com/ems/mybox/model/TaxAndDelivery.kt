/*
 * Carries tax and delivery charge settings that Gson reads from JSON, each as a nullable string
 * that stays null when its key is missing.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class TaxAndDelivery(
	@SerializedName("delivery_charge_type")
	val deliveryChargeType: String? = null,

	@SerializedName("tax_available")
	val taxAvailable: String? = null,

	@SerializedName("delivery_charge")
	val deliveryCharge: String? = null,

	@SerializedName("delivery_charge_available")
	val deliveryChargeAvailable: String? = null,

	@SerializedName("tax")
	val tax: String? = null
)
