package app.invalidation

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** A query that goes back to Room's pool once released. */
interface ReleasableResource : SupportSQLiteQuery {
    fun release()
}

/** Room's pooled RoomSQLiteQuery, acquired with the argument count first. */
class SqlQuery private constructor(private val query: RoomSQLiteQuery) :
    ReleasableResource, SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    override fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String) = SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}

typealias QueryStatement = SqlQuery
