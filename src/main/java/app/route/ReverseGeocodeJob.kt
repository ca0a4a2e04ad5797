/*
 * Turns a location picked on the map into a route address at the given index. It publishes
 * LoadingStatus, reverse-geocodes the coordinates, and on a PlaceResult stores a
 * RouteAddressModel, resets the search text and clears the request state. Any other result sets
 * the state to RouteResults; exceptions from the lookup are not caught here.
 */
package app.route

import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import kotlinx.coroutines.flow.update
import map.model.LoadingStatus
import map.model.MockLocation
import map.model.PlaceResult
import map.model.RouteResults

internal class ReverseGeocodeJob(
    private val owner: RouteViewModel,
    private val location: Location,
    private val index: Int,
) {
    suspend operator fun invoke() {
        owner._uiState.update {
            it.copy(requestStateFetchAddressSelectOnMap = LoadingStatus)
        }
        val lat = location.latitude
        val lng = location.longitude
        val addressResult = owner.geoCodingRepository.reverseGeocodeAddress(lat, lng)
        when (addressResult) {
            is PlaceResult -> {
                // A null address becomes an empty display name so the waypoint is still stored.
                val address = (addressResult.value as MockLocation).address ?: ""
                val location = RouteAddressModel(
                    position = index, displayName = address, latitude = lat, longitude = lng
                )
                // The waypoint keeps the picked coordinates, not any from the lookup result.
                owner.upsertRouteAddress(index, location)
                owner.onSearchTextChanged(null, 0)
                owner._uiState.update { it.copy(requestStateFetchAddressSelectOnMap = null) }
            }
            else -> {
                owner._uiState.update {
                    it.copy(requestStateFetchAddressSelectOnMap = RouteResults)
                }
            }
        }
    }
}
