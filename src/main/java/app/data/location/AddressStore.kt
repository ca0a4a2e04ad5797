/*
 * Writes to table_address through the Room database. Inserts go through the insert adapter, a
 * batch of local ids is deleted with one IN query, and an address's last use is updated through a
 * reusable prepared statement. The insert and delete come back as Callables, so the caller picks
 * the thread. updateLastUsed suspends and runs through Room's coroutine executor. Each write runs
 * inside a database transaction.
 */
package app.data.location

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import app.db.entity.AddressEntity
import app.invalidation.SqlStatement
import converters.DateConverter
import java.time.Instant
import java.util.concurrent.Callable

/** The DAO of table_address, the address history, in the address database. */
class AddressStore(@JvmField val database: RoomDatabase) {
    val converters = DateConverter

    @JvmField
    val insertAdapter = LocationInsertAdapter(this, database, 0)

    private val updateLastUsedStatement = object : SqlStatement(database) {
        override fun createQuery() = "UPDATE table_address SET last_date_used = ? WHERE local_id = ?"
    }

    /** Inserts the address in a transaction and returns its local id. */
    fun insertAddressTask(address: AddressEntity) = Callable {
        database.runInTransaction(Callable { insertAdapter.insertAndReturnId(address) })
    }

    /** Deletes the addresses with these local ids in one transaction. */
    fun deleteAddressesTask(localIds: List<Long>) = Callable {
        val sql = StringBuilder("delete from table_address where local_id in (")
        appendPlaceholders(sql, localIds.size)
        val statement = database.compileStatement(sql.append(")").toString())
        // Bind indexes are 1-based, so ids [5, 9] bind to positions 1 and 2, matching the
        // placeholders appended above.
        localIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
        database.runInTransaction { statement.executeUpdateDelete() }
    }

    suspend fun updateLastUsed(localId: Long, instant: Instant) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = updateLastUsedStatement.acquire()
            try {
                // The instant is stored as text through DateConverter, the same conversion the
                // column uses.
                statement.bindString(1, DateConverter.fromInstant(instant))
                statement.bindLong(2, localId)
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                // Releasing in finally returns the shared statement even when binding or the
                // update throws.
                updateLastUsedStatement.release(statement)
            }
        })
    }
}
