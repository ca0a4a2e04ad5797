/*
 * Loads the route request carried by a PendingRouteRequest action.
 */
package app.route2

suspend fun RouteViewModel.routeRequest(action : ConfirmDeleteAction) {

    loadRoute((action as PendingRouteRequest).request)
}
