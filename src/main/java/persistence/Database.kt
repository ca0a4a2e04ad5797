package persistence

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A Room database whose open callbacks and opened database the generated schema code reads as
 * fields, and which it tells when the database opens.
 */
abstract class Database : RoomDatabase() {
    @JvmField
    var callbacks: ArrayList<RoomDatabase.Callback>? = null

    @JvmField
    var sqliteDatabase: SupportSQLiteDatabase? = null

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        callbacks = configuration.callbacks?.let { ArrayList(it) }
    }

    /** Keeps the opened database and starts the invalidation tracking that query flows observe. */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
