/*
 * Gson fills a generic name and value string pair from JSON, and either may stay null.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class NameValuePair(

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("value")
        val value: String? = null
)
