/*
 * Camera command whose polyline and location default to empty and null.
 */
package map.model

import com.google.android.gms.maps.model.LatLng

data class MapCenter(
    val type: CameraCommandType,
    val polyline: List<LatLng> = emptyList(),
    val location: LatLng? = null
)
