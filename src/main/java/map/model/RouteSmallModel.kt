/*
 * Route summary without polyline points; here localId is non-null.
 */
package map.model

import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel

data class RouteSmallModel(
    val localId: Long,
    val distanceInMeter: Double,
    val isPolylineEditor: Boolean,
    val coordinates: List<RouteAddressModel>,
    val isFavorite: Boolean
)
