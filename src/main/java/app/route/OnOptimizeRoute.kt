package app.route

/**
 * The state type is RouteState.OptimiseState, not BrideNiaState.OptimiseState.
 */
data class OnOptimizeRoute(
    val coordinates: List<*>,
    val optimiseRouteState: RouteState.OptimiseState,
) : RouteEvent
