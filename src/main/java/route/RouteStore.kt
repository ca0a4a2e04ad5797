/*
 * Reads and writes table_route through Room. Each suspend method runs its statement through
 * CoroutinesRoom.execute, and the writes run inside a database transaction. One-shot reads go
 * through the private query helper: it acquires a SqlQuery, binds at most one id, hands the open
 * cursor to a reader lambda and releases the query afterwards. Every reader builds rows with
 * toRouteEntity, which parses the stop list from JSON with Gson. observeRoutes instead wraps its
 * query in a Flow keyed to table_route.
 */
package route

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import app.data.location.AddressFlow
import app.data.location.RouteAddressListToken
import app.data.location.LocationInsertAdapter
import app.db.entity.RouteEntity
import app.flow.FlowAdapter
import app.invalidation.CircleRadiusUpdate
import app.invalidation.SqlQuery
import app.invalidation.SqlStatement
import com.google.gson.Gson
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import converters.DateConverter
import java.time.Instant
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import map.model.RouteSmallModel

/** The DAO of table_route in the route database. */
class RouteStore(@JvmField val database: RoomDatabase) {
    /**
     * Exposes the date converter. The methods below call DateConverter directly rather than
     * through this field.
     */
    val converters = DateConverter

    /**
     * The adapter that insertRoute hands the entity to; insertAndReturnId gives the new row's
     * local_id.
     */
    @JvmField
    val insertAdapter = LocationInsertAdapter(this, database, 1)

    /**
     * One shared update statement, acquired and released on each call rather than compiled each
     * time.
     */
    private val updateTimestampStatement = object : SqlStatement(database) {
        // Placeholder 1 is the timestamp text and placeholder 2 is the row id, matching the binds
        // in updateTimestamp.
        override fun createQuery() = "UPDATE table_route SET last_date_used = ? WHERE local_id = ?"
    }

    /** Inserts the route and returns its local id. */
    suspend fun insertRoute(route: RouteEntity): Long = CoroutinesRoom.execute(database, true, Callable {
        // The insert runs in its own transaction, inside an execute call that is also marked as
        // transactional.
        database.runInTransaction(Callable { insertAdapter.insertAndReturnId(route) })
    })

    /**
     * Returns null when no row has this id, because moveToFirst is false on an empty cursor.
     */
    suspend fun getRouteById(localId: Long): RouteEntity? =
        query("SELECT * FROM table_route WHERE local_id = ?", localId) { if (it.moveToFirst()) it.toRouteEntity() else null }

    /**
     * is_favorite is stored as an integer, and 0 means not a favorite.
     */
    suspend fun getUnfavoriteRouteList(): List<RouteEntity> =
        query("SELECT * FROM table_route WHERE is_favorite = 0") { it.toRouteEntities() }

    /**
     * COUNT always yields one row; the 0 fallback covers only a cursor with no rows.
     */
    suspend fun getUnfavoriteRouteCount(): Int =
        query("SELECT COUNT(local_id) FROM table_route WHERE is_favorite = 0") { if (it.moveToFirst()) it.getInt(0) else 0 }

    suspend fun updateTimestamp(localId: Long, instant: Instant) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = updateTimestampStatement.acquire()
            try {
                // The instant is stored as text made by DateConverter.fromInstant, the same form
                // that parseInstant reads back in toRouteEntity.
                statement.bindString(1, DateConverter.fromInstant(instant))
                statement.bindLong(2, localId)
                // The count of changed rows is discarded, so an id with no row updates nothing and
                // raises no error.
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                // Hands the statement back even when binding or the update throws, so later calls
                // can acquire it again.
                updateTimestampStatement.release(statement)
            }
        })
    }

    /**
     * Rows are matched on local_id only; is_favorite is not checked in this statement.
     */
    suspend fun deleteUnFavoriteRouteByIdList(localIds: List<Long>) {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement is compiled on every call because the number of placeholders follows
            // the list size. For example, three ids give "in (?,?,?)".
            val sql = StringBuilder("delete from table_route where local_id in (")
            appendPlaceholders(sql, localIds.size)
            val statement = database.compileStatement(sql.append(")").toString())
            // SQLite bind indices start at 1, so ids [7, 9] bind 7 at index 1 and 9 at index 2.
            localIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
            database.runInTransaction { statement.executeUpdateDelete() }
        })
    }

    /** Every saved route as RouteSmallModel, newest first, again after each change of the table. */
    fun observeRoutes(): Flow<List<RouteSmallModel>> {
        // The query takes no arguments, so nothing is bound before reading.
        val query = SqlQuery.acquire(0, "SELECT * FROM table_route")
        // use closes the cursor once the entity list is built, including when reading throws.
        val callable = Callable { query(database, query, false, null).use { it.toRouteEntities() } }
        // The cast is unchecked; the declared element type rests on what AddressFlow emits, not on
        // any check here.
        @Suppress("UNCHECKED_CAST")
        return AddressFlow(FlowAdapter(CircleRadiusUpdate(database, arrayOf("table_route"), callable, null)), 1) as Flow<List<RouteSmallModel>>
    }

    /**
     * With no localId the query takes 0 arguments; with one, it takes 1, bound at index 1.
     */
    private suspend fun <T> query(sql: String, localId: Long? = null, read: (Cursor) -> T): T {
        val query = SqlQuery.acquire(if (localId == null) 0 else 1, sql)
        localId?.let { query.bindLong(1, it) }
        // Runs outside a transaction with no cancellation signal. read sees the cursor while it is
        // open; use closes it, then finally releases the query.
        return CoroutinesRoom.execute(database, false, null, Callable {
            try {
                query(database, query, false, null).use(read)
            } finally {
                query.release()
            }
        })
    }

    /**
     * The list is presized to the row count. moveToNext starts from before the first row and
     * visits each row once.
     */
    private fun Cursor.toRouteEntities() = ArrayList<RouteEntity>(count).also { while (moveToNext()) it.add(toRouteEntity()) }

    /**
     * Column indices are looked up by name for each row. getColumnIndexOrThrow throws if a column
     * is missing from the result.
     */
    private fun Cursor.toRouteEntity(): RouteEntity {
        val localId = getColumnIndexOrThrow("local_id")
        val json = getString(getColumnIndexOrThrow("coordinates"))
        // The arguments are positional, so their order must match RouteEntity's constructor. A
        // null local_id becomes a null id.
        return RouteEntity(
            if (isNull(localId)) null else getLong(localId),
            DateConverter.parseInstant(getString(getColumnIndexOrThrow("last_date_used"))),
            getString(getColumnIndexOrThrow("geometry")),
            getDouble(getColumnIndexOrThrow("distance")),
            getInt(getColumnIndexOrThrow("is_polyline_editor")) != 0,
            // An empty text stands for no stops, as the insert adapter writes it.
            if (json.isEmpty()) emptyList() else Gson().fromJson<List<RouteAddressModel>>(json, RouteAddressListToken().type),
            getInt(getColumnIndexOrThrow("is_favorite")) != 0,
        )
    }
}
