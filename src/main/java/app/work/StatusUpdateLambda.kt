package app.work

import androidx.work.CoroutineWorker
import coroutines.CoroutineScope

/** Completes the owner's future with the worker's foreground info, which is not implemented. */
class StatusUpdateLambda(private val owner: WorkFuture, private val worker: CoroutineWorker) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The throw happens before j is called, so every invocation ends with
        // IllegalStateException.
        owner.future.j(throw IllegalStateException("Not implemented"))
    }
}
