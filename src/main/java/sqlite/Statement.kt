/*
 * Names AndroidX's compiled SupportSQLiteStatement in the sqlite package.
 */
package sqlite

typealias Statement = androidx.sqlite.db.SupportSQLiteStatement
