package map.model

/** The route part of the map screen: no route, a selected route, or the route being driven. */
sealed interface MockConfig

object NoRouteState : MockConfig

typealias RouteUiStateNone = NoRouteState
