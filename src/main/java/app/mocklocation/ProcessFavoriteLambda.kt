package app.mocklocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import map.model.AddressModel
import map.model.PlaceResult
import map.model.RouteResults

/**
 * pendingFavorite の住所情報を読み込み（解決）し、UI状態を更新します。
 */
internal suspend fun CoroutineScope.processFavorite(viewModel: MapViewModel, pendingFavorite: AddressModel) {

  // Any exception from the lookup is printed and replaced with RouteResults.Loading, which is
  // RouteResults, the failed state, so the fetch-location dialog shows the failure.
  val state = try {
        val state = viewModel.geoCodingRepository.fetchPlaceLocation(pendingFavorite)
        // Search usage is counted only when the lookup returns a PlaceResult.
        if(state is PlaceResult){
            viewModel.searchUsageClient.recordSearchUsage()
        }
        state
    } catch (e: Exception) {
        println(e)
        RouteResults.Loading
    }

    viewModel.uiState.update { it.copy(pendingFavorite = state) }
}
