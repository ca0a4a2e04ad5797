package mapper

import app.db.entity.RouteEntity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import java.time.Instant
import map.model.RouteModel

/** The row of a route, its polyline encoded, last used at [lastDateUsed]. */
fun toRouteEntity(route: RouteModel, lastDateUsed: Instant) = RouteEntity(
    route.localId,
    lastDateUsed,
    PolyUtil.encode(route.polyline.map { LatLng(it.latitude, it.longitude) }),
    route.distanceInMeter,
    route.isPolylineEditor,
    route.coordinates,
    route.isFavorite,
)
