/*
 * Room's open-helper delegate reaches a subclass only through the six final overrides, which
 * subclasses cannot replace, so a subclass's own logic goes in the abstract methods. A new
 * SqliteDatabase wrapper is made on every call, and none is kept between calls.
 */
package app.invalidation

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.IOException
import sqlite.SqliteDatabase

/**
 * Room's RoomOpenHelper.Delegate under the names the generated schema code uses: each call gets
 * the database as a SqliteDatabase. [flags] is not read.
 */
abstract class Callback(version: Int, @Suppress("UNUSED_PARAMETER") flags: Int) : RoomOpenHelper.Delegate(version) {
    abstract fun createTables(db: SqliteDatabase)
    abstract fun dropTables(db: SqliteDatabase)
    abstract fun notifyCreated(db: SqliteDatabase)
    @Throws(IOException::class)
    abstract fun preMigrate(db: SqliteDatabase)
    abstract fun openDatabase(db: SqliteDatabase)
    @Throws(IOException::class)
    abstract fun validateSchema(db: SqliteDatabase): RoomOpenHelper.ValidationResult

    final override fun createAllTables(db: SupportSQLiteDatabase) = createTables(SqliteDatabase(db))
    final override fun dropAllTables(db: SupportSQLiteDatabase) = dropTables(SqliteDatabase(db))
    final override fun onCreate(db: SupportSQLiteDatabase) = notifyCreated(SqliteDatabase(db))
    final override fun onPreMigrate(db: SupportSQLiteDatabase) = preMigrate(SqliteDatabase(db))
    final override fun onOpen(db: SupportSQLiteDatabase) = openDatabase(SqliteDatabase(db))
    /**
     * The ValidationResult goes back to Room unchanged, and Room uses it to decide whether to
     * accept the opened schema.
     */
    final override fun onValidateSchema(db: SupportSQLiteDatabase) = validateSchema(SqliteDatabase(db))
}
