/*
 * Sets the view model's current location to the latitude and longitude carried by a clicked
 * favorite.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.moveToLocation(viewModel: MapViewModel, event: FavoriteMapClicked) {
    viewModel.setCurrentLocation(event.latitude, event.longitude)
}
