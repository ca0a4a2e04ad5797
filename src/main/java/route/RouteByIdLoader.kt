/*
 * Loads one stored route by id and maps it to a RouteModel, decoding the encoded polyline geometry
 * into Location points.
 */
package route

import com.zalnorio.fakegps.features.common.data.model.Location
import map.model.RouteModel
import kotlin.coroutines.cancellation.CancellationException
import com.google.maps.android.PolyUtil.decode as decodePolyline

suspend fun RouteByIdLoader(routeLocalRepository: RouteLocalRepository, id: Long): RouteModel? {
    try {
        return  routeLocalRepository.routeDao.getRouteById(id)?.let {
            RouteModel(
                it.localId, decodePolyline(it.geometry)
                    .map { latLng -> Location(latLng.latitude, latLng.longitude) },
                it.distanceInMeter,
                it.isPolylineEditor, it.coordinates, it.isFavorite
            )
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so coroutines still stop; other errors are printed and fall
        // through to null.
        if (e is CancellationException) throw e
        e.printStackTrace()
    }
    return null
}
