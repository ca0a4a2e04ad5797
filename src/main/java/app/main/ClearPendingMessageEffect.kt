package app.main

import kotlin.jvm.internal.Ref

/**
 * Navigates to the pending route, if there is one, and then clears it so that it is
 * handled only once.
 */
class ClearPendingMessageEffect(
    val pendingRoute: Ref.ObjectRef<String?>,
    val navController: I2.A_2,
) : suspend (W9.D_2) -> Unit {

    override suspend fun invoke(scope: W9.D_2) {
        val route = pendingRoute.element
        if (route != null) {
            I6.i_2.L(navController, route)
        }
        // The route is cleared even when nothing was pending, so each route is navigated to at
        // most once.
        pendingRoute.element = null
    }
}
