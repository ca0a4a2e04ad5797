/*
 * Implements FavoriteDao on a Room database. One-shot reads bind a pooled SqlQuery and pass it to
 * CoroutinesRoom.execute inside an AddressQueryTask, whose kind number differs per query. Inserts
 * and deletes run with Room's transaction flag and inside runInTransaction. The two flows wrap a
 * CircleRadiusUpdate over table_favorites in a FlowAdapter.
 */
package app.address.query

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.db.entity.FavoriteEntity
import app.flow.FlowAdapter
import app.flow.MappingCollector
import app.invalidation.CircleRadiusUpdate
import app.invalidation.SqlQuery
import app.invalidation.SqlStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import map.model.FavoriteModel

/** The favourites' DAO in the address database; its queries run as AddressQueryTask kinds. */
class MultiTypeHolder(@JvmField val payload: RoomDatabase) : FavoriteDao {

    /**
     * Room's insertion adapter; insertAndReturnId returns the row id the database stored.
     */
    private val insertAdapter = object : EntityInsertionAdapter<FavoriteEntity>(payload) {
        // An id of 0 is sent as NULL, so the database gives the next one.
        override fun createQuery() =
            "INSERT OR ABORT INTO `table_favorites` (`id`,`display_name`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?)"

        // Placeholders are numbered from 1, in the column order of the INSERT above.
        override fun bind(statement: SupportSQLiteStatement, entity: FavoriteEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.displayName)
            statement.bindDouble(3, entity.latitude)
            statement.bindDouble(4, entity.longitude)
        }
    }

    /**
     * One reusable delete statement; deleteFavorite acquires it and hands it back on each call.
     */
    private val deleteStatement = object : SqlStatement(payload) {
        override fun createQuery() = "DELETE FROM table_favorites WHERE id = ?"
    }

    /**
     * Coordinates must match exactly: a favourite saved at 52.5, 13.4 is found only with those
     * same doubles.
     */
    override suspend fun findFavoriteByLocation(latitude: Double, longitude: Double): FavoriteEntity? {
        val query = SqlQuery.acquire(2, "SELECT * FROM table_favorites WHERE latitude = ? AND longitude = ?")
        query.bindDouble(1, latitude)
        query.bindDouble(2, longitude)
        // false runs the read outside a transaction, and null passes no cancellation signal.
        return CoroutinesRoom.execute(payload, false, null, AddressQueryTask(this, query, 1)) as FavoriteEntity?
    }

    /**
     * true runs the callable the way Room runs writes, and runInTransaction also wraps the single
     * insert in a transaction.
     */
    override suspend fun addFavoriteCallable(favorite: FavoriteEntity): Long = CoroutinesRoom.execute(payload, true, Callable {
        payload.runInTransaction(Callable { insertAdapter.insertAndReturnId(favorite) })
    })

    /**
     * SQL COUNT gives 0 when no row has this id.
     */
    override suspend fun favoriteExistsCallable(id: Long): Int {
        val query = SqlQuery.acquire(1, "SELECT COUNT(id) FROM table_favorites WHERE id = ?")
        query.bindLong(1, id)
        return CoroutinesRoom.execute(payload, false, null, AddressQueryTask(this, query, 0)) as Int
    }

    override suspend fun countFavorites(): Int =
        CoroutinesRoom.execute(payload, false, null, AddressQueryTask(this, SqlQuery.acquire(0, "SELECT COUNT(id) FROM table_favorites"), 0)) as Int

    /**
     * The release in finally returns the statement even when the delete throws.
     */
    override suspend fun deleteFavorite(id: Long) {
        CoroutinesRoom.execute(payload, true, Callable {
            val statement = deleteStatement.acquire()
            try {
                statement.bindLong(1, id)
                payload.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                deleteStatement.release(statement)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun countFlow(): Flow<Int> = FlowAdapter(
        CircleRadiusUpdate(payload, arrayOf("table_favorites"), AddressQueryTask(this, SqlQuery.acquire(0, "SELECT COUNT(id) FROM table_favorites"), 3), null)
    ) as Flow<Int>

    /**
     * Each value the kind-2 task yields goes through MappingCollector kind 4 before reaching the
     * collector of the returned flow.
     */
    override fun favoritesFlow(): Flow<List<FavoriteModel>> {
        val favorites = FlowAdapter(
            CircleRadiusUpdate(payload, arrayOf("table_favorites"), AddressQueryTask(this, SqlQuery.acquire(0, "SELECT * FROM table_favorites"), 2), null)
        )
        @Suppress("UNCHECKED_CAST")
        return flow { favorites.collect(MappingCollector(this as FlowCollector<Any?>, 4)) }
    }
}
