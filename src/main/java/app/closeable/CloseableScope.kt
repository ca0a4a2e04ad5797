package app.closeable

import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Can be closed with use() or try-with-resources; closing cancels the given context with a null
 * cause.
 */
class CloseableScope(coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {

    // The context of the coroutine scope.
    override val coroutineContext: CoroutineContext = coroutineContext

    /**
     * Closes the scope by cancelling the job associated with the current [CoroutineContext].
     */
    override fun close() {
        CoroutineBuilders.cancel(coroutineContext, null)
    }
}
