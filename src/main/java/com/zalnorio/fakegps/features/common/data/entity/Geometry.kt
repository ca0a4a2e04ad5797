/*
 * Geometry of one geocoding result: its coordinates and the JSON location_type string.
 */
package com.zalnorio.fakegps.features.common.data.entity

import com.google.gson.annotations.SerializedName

data class Geometry(
    val location: LocationGeoCoding,
    @SerializedName("location_type") val locationType: String
)
