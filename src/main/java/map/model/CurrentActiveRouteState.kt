/*
 * Mock configuration for following a route, with speed defaulting to 60.0.
 */
package map.model

data class CurrentActiveRouteState(
    val routeModel: RouteModel,
    val speed: Double = 60.0
) : MockConfig
