package com.ems.mybox.model

import g9.b_2

/**
 * data stays null when the key is absent, so check before use.
 */
data class ResponsePhoneCodeCountry(

    @b_2("data")
    val data: List<PhoneCodeCountry>? = null,

    @b_2("message")
    val message: String? = null,

    @b_2("status")
    val status: String? = null
)
