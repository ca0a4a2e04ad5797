package app.invalidation

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Room's SharedSQLiteStatement: one compiled statement per database, reused between calls. */
abstract class SqlStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
