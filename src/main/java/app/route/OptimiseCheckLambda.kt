package app.route

import app.di2.AppRepositories
import app.editor.AlreadyOptimized
import app.editor.ItineraryError
import app.editor.NotOptimized
import app.editor.OptimizedRoute
import app.editor.OptimizedWithSummary
import app.editor.RouteTooLongError
import app.location.LocationServiceData
import app.mockstate.MockDisabled
import app.mockstate.MockReady
import app.mockstate.MockRequest
import app.mockstate.NoInternet
import app.util.Connectivity
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import com.google.android.gms.internal.measurement.DistanceUtils
import map.model.MockType
import map.model.UserMockPreferences

/**
 * Kind 0: derives the optimize state of the route from its stops, a flag and the last
 * optimized route.
 *
 * Kind 1: derives the mock start state from the saved preferences, the mock type and a flag.
 */
class OptimiseCheckLambda(
    private val outer: Any,
    private val kind: Int
) : suspend (Any?, Any?, Any?) -> Any? {
    /**
     * Arguments arrive untyped; the casts below throw ClassCastException when the argument types
     * do not match the kind.
     */
    override suspend fun invoke(
        routes: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (kind) {
        0 -> {
            val stops = routes as List<RouteAddressModel>
            val immediate = p2 as Boolean
            val cached = p3 as OptimizedRoute?
            var result: ItineraryError = NotOptimized
            if (cached == null) {
                val locations = stops.map { Location(it.latitude, it.longitude) }
                // Without a stored optimisation, routes this long cannot be optimised
                if (DistanceUtils.totalDistance(locations) >= 5.5E6) {
                    result = RouteTooLongError
                }
            } else {
                // The size check must come first; otherwise stops[index] throws when the cache
                // holds more stops than the route.
                val optimizedStops = cached.coordinates
                // The stored optimisation applies only when every stop is unchanged
                if (optimizedStops.size == stops.size &&
                    optimizedStops.asSequence().mapIndexed { index, stop -> stop == stops[index] }.all { it }
                ) {
                    // A matching cache returns its summary only when immediate is true.
                    result = if (immediate) OptimizedWithSummary(cached.summary) else AlreadyOptimized
                }
            }
            result
        }
        else -> {
            val preferences = routes as UserMockPreferences
            val mockType = p2 as MockType
            // A false flag returns MockDisabled before connectivity is checked. The request always
            // uses SinglePoint with the last mock location, whatever mockType is.
            when {
                !(p3 as Boolean) -> MockDisabled
                !Connectivity.isOnline((outer as AppRepositories).context) -> NoInternet
                else -> MockReady(
                    MockRequest(mockType, LocationServiceData(preferences.lastMockLocation, MockType.SinglePoint))
                )
            }
        }
    }
}
