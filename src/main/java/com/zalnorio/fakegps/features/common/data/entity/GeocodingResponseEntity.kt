/*
 * Top-level geocoding reply holding the matched results and a status string.
 */
package com.zalnorio.fakegps.features.common.data.entity

data class GeocodingResponseEntity(
    val results: List<Result>,
    val status: String
)
