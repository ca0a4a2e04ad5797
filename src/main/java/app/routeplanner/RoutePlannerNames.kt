package app.routeplanner

import app.route.FetchRouteJob
import app.route.LocationUpdateEvent
import app.route.RouteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import map.model.AddressModel

// The route editor's view model and events under the names the event dispatcher gives them.

typealias RoutePlannerViewModel = RouteViewModel

/** Opens the address search for a stop. */
typealias OnChangeSearchInput = app.route.OpenSearchScreenClick

/** The search text changed. */
typealias OnClickAddressSearchScreen = app.route.OnChangeSearchText

/** An address was picked in the search. */
typealias OnClickAddressResult = app.route.OnClickAddressSearchScreen

/** Closes the optimisation dialog and drops its request. */
object ClearRouteEvent : LocationUpdateEvent

/** Empties the itinerary's stops. */
object ClearRouteStateEvent : LocationUpdateEvent

/** Closes the daily search limit dialog. */
object FetchNone : LocationUpdateEvent

internal fun RoutePlaceDetailJob(owner: RouteViewModel, continuation: Continuation<*>?, request: AddressModel): suspend CoroutineScope.() -> Unit =
    FetchRouteJob(owner, request, continuation)
