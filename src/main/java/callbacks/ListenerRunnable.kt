package callbacks

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * The listener a done future runs: it hands the future's outcome either to a Guava
 * [FutureCallback] or to a suspended coroutine.
 */
class ListenerRunnable private constructor(
    private val future: Future<*>,
    private val callback: FutureCallback<Any?>?,
    private val continuation: CancellableContinuation<Any?>?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    constructor(id: Int, future: Future<*>, callback: FutureCallback<*>, unused: Boolean) :
        this(future, callback as FutureCallback<Any?>, null)

    @Suppress("UNCHECKED_CAST")
    constructor(future: Future<*>, continuation: CancellableContinuation<*>) :
        this(future, null, continuation as CancellableContinuation<Any?>)

    override fun run() {
        if (callback != null) {
            val value = try {
                Futures.getDone(future)
            } catch (e: ExecutionException) {
                callback.onFailure(e.cause ?: e)
                return
            } catch (e: Throwable) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(value)
        } else if (continuation != null) {
            if (future.isCancelled) {
                continuation.cancel()
                return
            }
            try {
                continuation.resume(Uninterruptibles.getUninterruptibly(future))
            } catch (e: ExecutionException) {
                continuation.resumeWithException(e.cause ?: e)
            }
        }
    }
}
