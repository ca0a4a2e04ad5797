package app.route

/** The map view model's name for the saved routes' repository. */
typealias RouteRepository = route.RouteLocalRepository
