package callback

import androidx.room.RoomDatabase
import sqlite.SqliteDatabase

/** Room's database callback. The app registers none that acts when a database opens. */
abstract class DbCallback : RoomDatabase.Callback() {
    companion object {
        @JvmStatic
        fun onOpen(@Suppress("UNUSED_PARAMETER") db: SqliteDatabase) {}
    }
}
