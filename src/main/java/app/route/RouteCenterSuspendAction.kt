package app.route

import kotlinx.coroutines.CoroutineScope

fun RouteCenterSuspendAction(
    state: BrideNiaState,
    onCenter: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    if (state.requestOptimiseRouteState is BrideNiaState.OptimiseState.Success) {
        onCenter()
    }
}
