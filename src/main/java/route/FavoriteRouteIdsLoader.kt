package route

suspend fun FavoriteRouteIdsLoader(routeLocalRepository: RouteLocalRepository) {
    val first30UnfavoriteRouteLocalId = ArrayList<Long>()
    // After sorting by localId descending, the 31 newest routes (indices 0 to 30) are kept and
    // every older route is deleted.
    routeLocalRepository.routeDao.getUnfavoriteRouteList().sortedByDescending { it.localId }.forEachIndexed { index, entity ->
        if (index > 30){
            entity.localId?.toLong()?.let { first30UnfavoriteRouteLocalId.add(it) }
        }
    }
    if (first30UnfavoriteRouteLocalId.isNotEmpty()){
        routeLocalRepository.routeDao.deleteUnFavoriteRouteByIdList(first30UnfavoriteRouteLocalId)
    }

}
