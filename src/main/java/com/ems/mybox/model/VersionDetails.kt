/*
 * Gson model of the server's version record; every field is a nullable string, and VersionHelper
 * reads updateType, version, updateComment and updateUrl from it.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class VersionDetails(
    @SerializedName("update_comment")
    val updateComment: String? = null,

    @SerializedName("update_type")
    var updateType: String? = null,

    @SerializedName("date_modified")
    val dateModified: String? = null,

    @SerializedName("update_url")
    val updateUrl: String? = null,

    @SerializedName("version_id")
    val versionId: String? = null,

    @SerializedName("device")
    val device: String? = null,

    @SerializedName("version")
    var version: String? = null
)
