/*
 * Looks up the place behind an address and stores the outcome in requestStateFetchLocation.
 */
package app.route

import kotlinx.coroutines.flow.update
import map.model.AddressModel
import map.model.PlaceResult
import map.model.RouteResults

internal class FetchRouteJob(
    private val owner: RouteViewModel,
    private val request: AddressModel,
) {
    suspend operator fun invoke() {
        try {
            val result = owner.geoCodingRepository.fetchPlaceLocation(request)
            // Only a PlaceResult counts toward search usage; any other result is still published
            // unchanged.
            if (result is PlaceResult) {
                owner.searchUsageClient.recordSearchUsage()
            }
            owner._uiState.update { it.copy(requestStateFetchLocation = result) }
        } catch (ex: Exception) {
            println(ex)
            owner._uiState.update { it.copy(requestStateFetchLocation = RouteResults) }
        }
    }
}
