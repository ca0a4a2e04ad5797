/*
 * Lets this package refer to Room's RoomDatabase as DatabaseHolder.
 */
package app.invalidation

typealias DatabaseHolder = androidx.room.RoomDatabase
