/*
 * Sorts the coordinates of an OnCreateRoute event with RouteAddressPositionComparator(3) and
 * passes them, with the event's optimized route, to the owner's optimiseRoute.
 */
package app.route

import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel

internal class SortedRouteJob(
    private val owner: RouteViewModel,
    private val state: LocationUpdateEvent,
) {
    suspend operator fun invoke() {
        // This cast throws ClassCastException for any other LocationUpdateEvent, and it lets state
        // be used as OnCreateRoute below.
        state as OnCreateRoute

        val bounds = state.coordinates.sortedWith(RouteAddressPositionComparator(3)
        )
        owner.optimiseRoute(bounds as List<RouteAddressModel>, state.optimizedRoute as List<Location>?)
    }
}
