/*
 * Names AndroidX's SupportSQLiteQuery in the sqlite package.
 */
package sqlite

typealias SqliteQuery = androidx.sqlite.db.SupportSQLiteQuery
