package map.model

import com.google.android.gms.maps.model.LatLng

data class RouteModel(
    val localId: Long?,
    val polyline: List<LatLng>,
    val distanceInMeter: Double,
    val isPolylineEditor: Boolean,
    val coordinates: List<LatLng>,
    val isFavorite: Boolean
)
