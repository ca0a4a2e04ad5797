package app.invalidation

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The block of a Room query flow: emits the result of [callable] now and again each time one of
 * [tableNames] changes. The continuation argument is not read.
 */
class CircleRadiusUpdate(
    private val database: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(CoroutinesRoom.createFlow(database, false, tableNames, callable))
}
