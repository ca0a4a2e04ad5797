/*
 * One geocoding match, where SerializedName maps the JSON keys formatted_address and place_id onto
 * camelCase properties.
 */
package com.zalnorio.fakegps.features.common.data.entity

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("formatted_address") val formattedAddress: String,
    val geometry: Geometry,
    @SerializedName("place_id") val placeId: String,
    val types: List<String>
)
