package app.mocklocation

import kotlinx.coroutines.CoroutineScope
import map.model.FavoriteModel

// Coroutine block handing the favorite's id to the favorite repository; the returned Result is ignored.
internal fun FetchAddressPositionLambda(
    viewModel: MapViewModel,
    position: FavoriteModel,
): suspend CoroutineScope.() -> Unit = {
    viewModel.favoriteRepository.deleteFavorite(position.id)
}
