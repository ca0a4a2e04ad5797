/*
 * Map event carrying the LatLng of a long click on the map.
 */
package app.mocklocation

import com.google.android.gms.maps.model.LatLng

data class OnLongClickMap(val latLng: LatLng) : MapEvent
