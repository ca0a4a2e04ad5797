/*
 * Adds the favorite carried by the save event to the favorite repository.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveFavorite(viewModel: MapViewModel, event: SaveFavoriteEvent) {

    viewModel.favoriteRepository.addFavorite(event.favorite)
}
