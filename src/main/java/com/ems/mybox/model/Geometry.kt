/*
 * Gson model for a geometry block holding a viewport, a location and a location type, each
 * optional.
 */
package com.ems.mybox.model

import com.google.gson.annotations.SerializedName

data class Geometry(

    @SerializedName("viewport") val viewport: Viewport? = null,

    @SerializedName("location") val location: Location? = null,

    @SerializedName("location_type") val locationType: String? = null

)
