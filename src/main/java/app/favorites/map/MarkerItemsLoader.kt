/*
 * Replaces the marker state with one FavoriteClusterItem per favorite, placed at its coordinates
 * and labelled with its displayName. An empty source yields an empty list.
 */
package app.favorites.map

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import map.model.FavoriteModel

internal class MarkerItemsLoader(
    private val markers: MutableState<List<FavoriteClusterItem>>,
    private val sourceItems: List<FavoriteModel>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Assigning the whole new list at once lets observers see one change instead of one per
        // item.
        markers.value = sourceItems.map { item ->
            FavoriteClusterItem(
                latLng = LatLng(item.latitude, item.longitude),
                label = item.displayName
            )
        }
    }
}
