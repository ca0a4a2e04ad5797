package app.routing

/** Where the polyline import's lookup stands: loading ([app.route.model.RouteLoading]) or failed ([RouteErrorState]). */
interface PolylineStatus

enum class RouteErrorKind {
    EmptyPolyline,
    OnlyOneAddress,
    Unknow,
}

data class RouteErrorState(val kind: RouteErrorKind) : PolylineStatus

typealias RouteRequest = app.route.RouteRequest
