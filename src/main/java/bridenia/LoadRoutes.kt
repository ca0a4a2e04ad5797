/*
 * Records a route as the last used one, then refreshes its timestamp on the IO dispatcher, in that
 * order.
 */
package bridenia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrideNiaViewModel.loadRoutes(key: Long) {
    preferencesRepository.setLastRouteId(key)

    withContext(Dispatchers.IO) {
        routeLocalRepository.updateRouteTimestamp(key)
    }
}
