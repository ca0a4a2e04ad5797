package app.location.sim

import app.ui.support.haversineDistance
import com.zalnorio.fakegps.features.common.data.model.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import route.RouteByIdLoader

/**
 * Moves the mock location along the route's polyline at the current speed,
 * repeating the route while the simulation stays active.
 */
suspend fun routeTravelCoroutine(
    speedMps: Long,
    owner: MockLocationController,
) {
    // Meters covered per tick: interval seconds times km/h converted to m/s, e.g. 1000 ms at 36
    // km/h gives 10 m.
    fun computeDistance(speedKmh: Double) = owner.joystickIntervalMs / 1000.0 * (speedKmh * 1000 / 3600)
    /** distance that should be traveled given speed and time interval. */
    var distanceThatMustBeTraveled = computeDistance(owner.locationState.value.speedKmh)

    // Meters of whole segments already skipped within the current tick.
    var leftOver = 0.0
    owner.setSpeedKmh(owner.locationState.value.speedKmh)

    // load the route model by its id
    val routeModel =
        withContext(Dispatchers.IO) {
            // A null result ends the traversal before any movement.
            RouteByIdLoader(owner.routeLocalRepository, speedMps)
        } ?: return
    do {
        // set initial location before starting to travel a route
        if (owner.routeState.value == null) {
            // Snaps to the start point only when no position exists yet.
            routeModel.polyline.firstOrNull()?.let { owner.setCurrentLocation(it) }
        }
        repeat(routeModel.polyline.size - 1) { i ->
            var currentLocation = routeModel.polyline[i]
            val nextLocation = routeModel.polyline[i + 1]
            while (currentLocation != nextLocation) {
                val distanceBetweenCurrentAndNext = haversineDistance(currentLocation, nextLocation) * 1000
                /** distance remaining that must be traveled */
                val gap = distanceThatMustBeTraveled - leftOver
                // The whole segment fits in this tick's distance, so jump to its end without
                // emitting or waiting.
                if (distanceThatMustBeTraveled - (leftOver + distanceBetweenCurrentAndNext) > 0) {
                    /** left over distance should be added to the next traveling iteration */
                    leftOver += distanceBetweenCurrentAndNext
                    currentLocation = nextLocation
                    continue
                }
                // Fraction of the segment to cover, e.g. a 4 m gap on a 10 m segment moves 0.4 of
                // the way.
                val segmentTravelRatio = gap / (haversineDistance(currentLocation, nextLocation) * 1000)
                currentLocation =
                    Location(
                        currentLocation.latitude + (nextLocation.latitude - currentLocation.latitude) * segmentTravelRatio,
                        currentLocation.longitude + (nextLocation.longitude - currentLocation.longitude) * segmentTravelRatio,
                    )
                owner.setCurrentLocation(currentLocation)
                delay(owner.joystickIntervalMs)
                leftOver = 0.0
                // re-calculate distance that must be traveled
                distanceThatMustBeTraveled = computeDistance(owner.locationState.value.speedKmh)
                owner.setSpeedKmh(owner.locationState.value.speedKmh)
            }
        }
        routeModel.polyline.lastOrNull()?.let { owner.setCurrentLocation(it) }
        // Pause at the route's end; isActive is checked only after a full pass.
        delay(800)
    } while (owner.locationState.value.isActive)

}
