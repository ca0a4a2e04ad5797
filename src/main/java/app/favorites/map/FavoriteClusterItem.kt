/*
 * Pairs a map position with its display label.
 */
package app.favorites.map

import com.google.android.gms.maps.model.LatLng

data class FavoriteClusterItem(
    val latLng: LatLng,
    val label: String
)
