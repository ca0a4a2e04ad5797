/*
 * A plain value with a position, a display name and coordinates.
 */
package com.zalnorio.fakegps.features.common.data.model

data class RouteAddressModel(
    val position: Int,
    val displayName: String,
    val latitude: Double,
    val longitude: Double,
)
