package com.google.android.gms.internal.measurement

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's CoroutinesRoom.execute: runs a DAO's Callable on the database's executor and suspends. */
object w1_2 {
    /** A read; cancelling the coroutine cancels the query through [signal]. */
    @JvmStatic
    suspend fun z(database: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(database, false, signal, callable)

    /** A write, run in a transaction. */
    @JvmStatic
    suspend fun A(database: RoomDatabase, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(database, true, callable)
}
