package com.ems.mybox.fragments

import android.widget.TextView
import app.databinding.ProfileFormBinding
import com.ems.mybox.model.PaymentMethods

// The summary screen's names for a view of fragment_summary and for the payment method fields.

/** The plan's duration (subscription type name), id duration. */
val ProfileFormBinding.subscriptionType: TextView
    get() = textView10

val PaymentMethods.paymentMethodId: String?
    get() = PaymentMethodId

val PaymentMethods.paymentMethod: String?
    get() = PaymentMethod

val PaymentMethods.paymentMethodCode: String?
    get() = PaymentMethodCode
