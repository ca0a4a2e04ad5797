/*
 * Route event carrying stops and the remaining optimisation token count.
 */
package app.route

data class OnFetchOptimizedRoute(
    val coordinates: List<*>,
    val remainingToken: Int,
) : RouteEvent
