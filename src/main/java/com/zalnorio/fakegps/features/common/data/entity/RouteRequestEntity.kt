/*
 * Request body carrying the list of Location points used to ask for a route.
 */
package com.zalnorio.fakegps.features.common.data.entity

import com.zalnorio.fakegps.features.common.data.model.Location

data class RouteRequestEntity(
    val locations: List<Location>
)
