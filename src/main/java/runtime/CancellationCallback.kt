package runtime

import java.util.concurrent.Future

/** Cancels [future] when the coroutine that waits for it is cancelled. */
class CancellationCallback(private val future: Future<*>, private val id: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
