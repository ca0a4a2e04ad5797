/*
 * Route reply that pairs the route's distance value with a geometry string.
 */
package com.zalnorio.fakegps.features.common.data.entity

data class RouteResponseEntity(
    val distanceInMeter: Double,  // Khoảng cách (mét)
    val geometry: String
)
