/*
 * Full route with its polyline points and address coordinates. Its localId is nullable, unlike in
 * RouteSmallModel, which leaves out the polyline.
 */
package map.model

import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel

data class RouteModel(
    val localId: Long?,
    val polyline: List<Location>,
    val distanceInMeter: Double,
    val isPolylineEditor: Boolean,
    val coordinates: List<RouteAddressModel>,
    val isFavorite: Boolean
)
