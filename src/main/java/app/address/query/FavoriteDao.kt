/*
 * Declares the favourites table's one-shot suspending reads and writes, plus flows of the row
 * count and of the list as FavoriteModel.
 */
package app.address.query

import app.db.entity.FavoriteEntity
import kotlinx.coroutines.flow.Flow
import map.model.FavoriteModel

/** The favourites' DAO (table_favorites). */
interface FavoriteDao {
    /**
     * Matches both coordinates by exact equality.
     */
    suspend fun findFavoriteByLocation(latitude: Double, longitude: Double): FavoriteEntity?
    suspend fun addFavoriteCallable(favorite: FavoriteEntity): Long
    suspend fun favoriteExistsCallable(id: Long): Int
    suspend fun countFavorites(): Int
    suspend fun deleteFavorite(id: Long)
    fun countFlow(): Flow<Int>
    fun favoritesFlow(): Flow<List<FavoriteModel>>
}
