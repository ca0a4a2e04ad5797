/*
 * Mock configuration wrapping a route, without the speed that CurrentActiveRouteState carries.
 */
package map.model

data class RouteState(
    val routeModel: RouteModel
) : MockConfig
