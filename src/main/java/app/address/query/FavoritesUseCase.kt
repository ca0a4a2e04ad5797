/*
 * Wraps a favorites data source. Adding, finding and existence checks return Result and turn any
 * thrown exception into a failure. Counting, deleting and the two flows pass straight through to
 * dataSource, so their exceptions propagate. Before inserting, addFavorite first looks up the same
 * coordinates to refuse duplicates.
 */
package app.address.query

import app.db.entity.FavoriteEntity
import app.premium.PremiumEntitlementTracker
import map.model.FavoriteModel

class FavoritesUseCase(
    private val dataSource: FavoriteDao,
    private val billingRepository: PremiumEntitlementTracker,
) {
    suspend fun addFavorite(favorite: FavoriteModel): Result<Long> = try {
        // Duplicates are judged only by an exact latitude and longitude match, not by id. The
        // throw lands in the catch below, so a duplicate yields Result.failure.
        if(dataSource.findFavoriteByLocation(favorite.latitude, favorite.longitude) != null)
            throw Exception("This favorite already exist")

        val entity = FavoriteEntity(favorite.id, favorite.displayName, favorite.latitude, favorite.longitude)
        // The success value is whatever Long the data source's insert returns.
        Result.success(dataSource.addFavoriteCallable(entity))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun findFavorite(lat: Double, lng: Double): Result<FavoriteModel> = try {
        val entity = dataSource.findFavoriteByLocation(lat, lng)
            ?: throw Exception("No favorite found")
        Result.success(FavoriteModel(entity.id, entity.displayName, entity.latitude, entity.longitude))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun isFavorite(id: Long): Result<Boolean> = try {
        // Only a returned value of exactly 1 counts as a favorite; 0 or any other number gives
        // false.
        Result.success(dataSource.favoriteExistsCallable(id) == 1)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Gives the same Result as findFavorite, including failure when nothing matches.
     */
    suspend fun findByCoords(lat: Double, lng: Double) = findFavorite(lat, lng)

    suspend fun countFavorites() = dataSource.countFavorites()

    suspend fun deleteFavorite(id: Long) = dataSource.deleteFavorite(id)

    fun countFlow() = dataSource.countFlow()

    fun favoritesFlow() = dataSource.favoritesFlow()
}
