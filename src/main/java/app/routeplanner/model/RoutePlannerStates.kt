package app.routeplanner.model

import app.route.RouteState

val BuildRouteJobState = RouteState.OptimiseState.OpenDialog

/** The map picker for a stop. */
typealias SelectOnMapCoordinates = state.AddressInputState

/** The address search for a stop. */
typealias TextLocation = state.SelectOnMapState
