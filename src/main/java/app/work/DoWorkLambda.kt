package app.work

import androidx.work.CoroutineWorker
import coroutines.CoroutineScope

/** Runs the worker and completes its future with the result, or with the failure. */
class DoWorkLambda(private val worker: CoroutineWorker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The result of a() goes to j only if a() returns normally.
            worker.g.j(worker.a())
        } catch (exception: Throwable) {
            // Catching Throwable means errors as well as exceptions go to k instead of leaving
            // this coroutine.
            worker.g.k(exception)
        }
    }
}
