/*
 * Builds a coroutine action that calls onCenter only when requestOptimiseRouteState is a
 * PlaceResult.
 */
package app.route

import kotlinx.coroutines.CoroutineScope
import map.model.PlaceResult

fun RouteCenterSuspendAction(
    state: BrideNiaState,
    onCenter: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    if (state.requestOptimiseRouteState is PlaceResult) {
        onCenter()
    }
}
