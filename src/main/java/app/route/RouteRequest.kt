package app.route

import com.zalnorio.fakegps.features.common.data.model.Location

/** A pasted polyline, its decoded [points] and the addresses of its two ends, waiting to be saved as a route. */
data class RouteRequest(
    val polyline: String,
    val startAddress: String,
    val endAddress: String,
    val points: List<Location>,
) {
    val name get() = polyline
}
