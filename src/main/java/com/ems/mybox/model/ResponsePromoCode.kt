package com.ems.mybox.model

import g9.b_2

/**
 * data stays null unless the key is present, so check it first.
 */
data class ResponsePromoCode(

    @b_2("message_arabic")
    val messageArabic: String? = null,

    @b_2("data")
    val data: PromoCode? = null,

    @b_2("message")
    val message: String? = null,

    @b_2("status")
    val status: String? = null
)
