/*
 * Latitude and longitude pair parsed from the geocoding location object.
 */
package com.zalnorio.fakegps.features.common.data.entity

data class LocationGeoCoding(
    val lat: Double,
    val lng: Double
)
