/*
 * Turns an encoded polyline into a pending route request on the view model's UI state. It decodes
 * the polyline and reverse geocodes the first and last coordinates through geoCodingRepository to
 * get start and end names. All coordinates become the request's points. Any exception is reported
 * to ErrorReporter and shown as an Unknow error.
 */
package app.route2

import app.polyline.decodePolyline
import app.report.ErrorReporter
import app.routing.RouteErrorKind
import app.routing.RouteErrorState
import app.routing.RouteRequest
import com.zalnorio.fakegps.features.common.data.model.Location
import kotlinx.coroutines.flow.update
import map.model.MockLocation
import map.model.PlaceResult
import map.model.RouteResults

internal suspend fun RouteViewModel.polylineLookup(polyline: String) {
    try {
        val coordinates = decodePolyline(polyline)
        // Fewer than two coordinates, including an empty decode, cannot form a route, so the error
        // is set and no request is built.
        if (coordinates.size < 2) {
            uiState.update { it.copy(error = RouteErrorState(RouteErrorKind.OnlyOneAddress)) }
            return
        }
        // After the size check the first and last entries exist, so the Empty fallbacks are not
        // reached here.
        val startCoordinate = coordinates.firstOrNull()
        val startAddress = startCoordinate
            ?.let { geoCodingRepository.reverseGeocodeAddress(it.latitude, it.longitude) }
            ?: RouteResults.Empty

        val endCoordinate = coordinates.lastOrNull()
        val endAddress = endCoordinate
            ?.let { geoCodingRepository.reverseGeocodeAddress(it.latitude, it.longitude) }
            ?: RouteResults.Empty

        val pts: List<Location> = coordinates
            .map { Location(it.latitude, it.longitude) }

        var startName = ""
        var endName = ""

        // Each name stays empty unless geocoding returned a PlaceResult with a non-null address; a
        // data value of any other type throws and goes to the catch.
        if (endAddress is PlaceResult) {

            val location = endAddress.data as MockLocation
            println(location.address)
            endName = location.address ?: ""
        }
        if (startAddress is PlaceResult) {

            val location = startAddress.data as MockLocation
            val addr = location.address
            if (addr != null) {
                startName = addr
            }
        }
        uiState.update { it.copy(
            isRouteDialogOpen = true,
            error = null,
            pendingRequest = RouteRequest(
                polyline = polyline,
                startAddress = startName,
                endAddress = endName,
                points = pts
            )
        ) }
    } catch (e: Exception) {
        val message = e.message
        ErrorReporter.getInstance().log("polyline -> $polyline")
        ErrorReporter.getInstance().recordException(e)
        uiState.update { it.copy(error = RouteErrorState(RouteErrorKind.Unknow)) }
    }
}
