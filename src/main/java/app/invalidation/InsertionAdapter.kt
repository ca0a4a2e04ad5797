package app.invalidation

/** Room's insertion adapter, binding any entity. */
typealias InsertionAdapter = androidx.room.EntityInsertionAdapter<Any>
