package app.invalidation

import java.util.concurrent.Callable

/**
 * Suspend block that runs a Callable and resumes a continuation with its result or failure.
 */
class CallableSuspendLambda(
    private val callable: Callable<*>,
    private val continuation: W9.l_2<Any?>
) : suspend (W9.D_2) -> Unit {
    override suspend fun invoke(scope: W9.D_2) {
        // Every Throwable from call, cancellation included, is handed to the continuation instead
        // of propagating.
        try {
            val result = callable.call()
            continuation.resumeWith(Result.success(result))
        } catch (e: Throwable) {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
