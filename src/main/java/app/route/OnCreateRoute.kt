/*
 * Route event carrying stops and an optional optimised route, both untyped lists.
 */
package app.route

data class OnCreateRoute(
    val coordinates: List<*>,
    val optimizedRoute: List<*>?,
) : RouteEvent
