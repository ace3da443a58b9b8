package com.ems.mybox.model

import g9.b_2

/**
 * Both fields are nullable, and equality compares name and value together.
 */
data class NameValuePair(

        @field:b_2("name")
        val name: String? = null,

        @field:b_2("value")
        val value: String? = null
)
