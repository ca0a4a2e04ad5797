package route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import map.model.RouteModel
import map.model.RouteSmallModel

/** The saved routes; the bodies of its jobs stand in this package's loader files. */
class RouteLocalRepository(val routeDao: RouteStore) {

    /** Saves the route, keeps at most about 30 older non-favourite routes, and returns its id. */
    suspend fun insertRoute(route: RouteModel): Long? = RouteTrimmer(route, this)

    suspend fun fetchRoute(route: RouteModel): Long? = insertRoute(route)

    suspend fun getRouteById(id: Long): RouteModel? = RouteByIdLoader(this, id)

    suspend fun updateRouteTimestamp(id: Long) = RouteTimestampUpdater(this, id)

    fun observeRoutes(): Flow<List<RouteSmallModel>> = routeDao.observeRoutes()

    /** The points of the route's polyline, to drive along; empty when no route has this id. */
    fun observePointsForRoute(id: Long): Flow<List<Point>> = flow {
        emit(getRouteById(id)?.polyline?.map { Point(it.latitude, it.longitude) } ?: emptyList())
    }
}
