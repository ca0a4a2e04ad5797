package app.location.sim

import app.location.MockLocationData
import map.model.RouteModel

// The speed and loop flag that the controller's own walk of a route (its private
// routeLaunchCoroutine) reads from the saved route. A saved route stores neither: routes are
// travelled by routeTravelCoroutine at the speed the user sets. Read here, they are the map
// screen's starting route speed and a single pass.

internal val RouteModel?.speedKmh: Double get() = MockLocationData(0.0, 0.0, false).speedKmh

internal val RouteModel?.isLoop: Boolean get() = false
