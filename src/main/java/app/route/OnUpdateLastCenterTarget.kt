/*
 * Route event carrying a location for the last map center.
 */
package app.route

import com.zalnorio.fakegps.features.common.data.model.Location

data class OnUpdateLastCenterTarget(
    val location: Location,
) : RouteEvent
