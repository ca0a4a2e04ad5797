package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/** A SupportSQLiteDatabase with the execSql name the generated schema code calls. */
class SqliteDatabase(val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
    fun execSql(sql: String) = db.execSQL(sql)
}
