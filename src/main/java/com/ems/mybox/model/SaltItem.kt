/*
 * Holds one salt entry read from JSON, plus a local checked flag.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

 data class SaltItem(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("salt_id")
    val saltId: String? = null


) {
    /**
     * Starts false and is left out of equality and copy.
     */
    var isChecked=false
}
