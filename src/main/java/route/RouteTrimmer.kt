/*
 * Saves a route, then prunes old non-favorite routes, returning the inserted row id or null.
 */
package route

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.model.RouteModel
import mapper.toRouteEntity
import java.time.Instant

suspend fun RouteTrimmer(worker: RouteModel, routeLocalRepository: RouteLocalRepository): Long? {
    var locationLocalId: Long? = null
    try {
        // A route with fewer than two points returns null at once, so no insert and no pruning
        // happen.
        if (worker.polyline.size < 2){
            return null
        }
        val entity = toRouteEntity(worker,  Instant.now())
        locationLocalId = routeLocalRepository.routeDao.insertRoute(entity)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // The route could not be saved, so no id is returned.
    }

    val unfavoriteRouteCount =  routeLocalRepository.routeDao.getUnfavoriteRouteCount()
    // Pruning runs even if the insert failed; the loader keeps the 31 newest, so with 35
    // non-favorites it deletes 4.
    if (unfavoriteRouteCount >= 30){
        withContext(Dispatchers.IO) {
            FavoriteRouteIdsLoader(routeLocalRepository)
        }
    }

    return locationLocalId
}
