package optimise

import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel

/** The route backend's route through [wayPoints] in the shortest order: [route] and its length in metres. */
data class RouteOptimised(
    val wayPoints: List<RouteAddressModel>,
    val route: List<Location>,
    val distance: Double,
) {
    val coordinates get() = wayPoints
    val summary get() = route
}
