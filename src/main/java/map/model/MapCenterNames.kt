package map.model

import com.google.android.gms.maps.model.LatLng

/** The camera follower's form of a camera command. */
fun MapCenter(commandType: CameraCommandType, polyline: List<LatLng>?, cameraLatLng: LatLng?) =
    MapCenter(commandType, polyline ?: emptyList(), cameraLatLng)

