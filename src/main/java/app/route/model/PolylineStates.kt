package app.route.model

import app.routing.PolylineStatus

typealias PolylineEmpty = app.routing.RouteErrorState

typealias PolylineState = app.routing.RouteErrorKind

/** The pasted polyline is being decoded and its ends geocoded. */
object RouteLoading : PolylineStatus
