/*
 * Sets a route's stored timestamp to the current instant, printing any exception instead of
 * throwing it.
 */
package route

import java.time.Instant

suspend fun RouteTimestampUpdater(routeLocalRepository: RouteLocalRepository, id: Long){
    try {
        routeLocalRepository.routeDao.updateTimestamp(id, Instant.now())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
