/*
 * Gson response model pairing version details with maintenance info and status, all nullable.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class ResponseVersion(
    @SerializedName("version_details")
    val versionDetails: VersionDetails? = null,
    @SerializedName("maintenance")
    val maintenance: Maintenance? = null,
    @SerializedName("status")
    val status: String? = null
)
