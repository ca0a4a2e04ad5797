/*
 * Requests a road route through the given waypoints and publishes the result to the owning view
 * model. Invoking it fetches the route for the waypoint coordinates, decodes its polyline, pads
 * the path so it starts and ends at the first and last waypoint, and stores it in selectedAddress.
 * It then clears the pending draw and optimise request states and lowers the stored token count.
 * Any response other than PlaceResult, and any exception, sets requestOptimiseRouteState to
 * RouteResults instead.
 */
package app.route

import optimise.RouteOptimised
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import com.zalnorio.fakegps.features.common.data.entity.RouteResponseEntity
import kotlinx.coroutines.flow.update
import polyline.polylineDecode
import map.model.PlaceResult
import map.model.RouteResults

internal class BuildRouteJob(
    private val owner: RouteViewModel,
    private val points: List<RouteAddressModel>,
    private val count: Int,
) {
    suspend operator fun invoke() {
        try {
            val locations = points.map { Location(it.latitude, it.longitude) }
            val response = owner.geoCodingRepository.fetchRoute(locations)

            if (response is PlaceResult) {
                val data = response.value as RouteResponseEntity

                // Start and end stay null for an empty waypoint list, and then nothing is added to
                // the decoded path.
                val start = points.firstOrNull()?.let { Location(it.latitude, it.longitude) }
                val end = points.lastOrNull()?.let { Location(it.latitude, it.longitude) }
                val locations = data.geometry.polylineDecode().map {
                    Location(it.latitude, it.longitude)
                }

                val newLocations = locations.toMutableList()

                // The decoded path may not begin exactly at the first waypoint, so the waypoint is
                // prepended unless the first decoded point already equals it; an empty decoded
                // path gets the start as its only point.
                if (newLocations.firstOrNull() != start && start != null) {
                    newLocations.add(0, start)  // Thêm vào index 0 nếu chưa có
                }
                // The end check runs after the insert above, so for an empty decoded path it
                // compares against the start just added.
                if (newLocations.lastOrNull() != end && end != null) {
                    newLocations.add(end)
                }

                val result = RouteOptimised(
                    wayPoints = points,
                    route = newLocations,
                    distance = data.distanceInMeter
                )

                owner.selectedAddress.value = result
                owner.isLoading.value = true

                owner._uiState.update {
                    it.copy(requestDrawRouteState = null, requestOptimiseRouteState = null)
                }

                // With count 3 the saved value becomes 2; with count 0 it stays 0 instead of going
                // negative.
                val newTokenCount = (count - 1).coerceAtLeast(0)
                owner.preferencesRepository.setIntPref("pref_token_optimise", newTokenCount)

            } else {
                owner._uiState.update {
                    it.copy(requestOptimiseRouteState = RouteResults)
                }
            }

        } catch (ex: Exception) {
            println(ex)
            owner._uiState.update {
                it.copy(requestOptimiseRouteState = RouteResults)
            }
        }
    }
}
