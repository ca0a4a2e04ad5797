package app.route

/** An event of the polyline import ([app.route2.RouteViewModel]), handled by the event dispatcher's kind 8. */
interface RouteSearchEvent

/** Saves the confirmed route. */
data class MapEventRequest(val request: RouteRequest) : RouteSearchEvent

/** Decodes the pasted polyline and geocodes its ends. */
data class MapEventFetch(val query: String) : RouteSearchEvent

/** Sets the route that the confirm dialog shows; null closes it. */
data class MapEventNavigate(val route: RouteRequest?) : RouteSearchEvent
