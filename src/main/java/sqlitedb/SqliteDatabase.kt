/*
 * Names the plain SupportSQLiteDatabase interface, without sqlite.SqliteDatabase's execSql.
 */
package sqlitedb

typealias SqliteDatabase = androidx.sqlite.db.SupportSQLiteDatabase
