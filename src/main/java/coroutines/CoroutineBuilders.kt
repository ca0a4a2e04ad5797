package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel as cancelContext

/** The name the files use for kotlinx.coroutines' top-level builders (JobKt, BuildersKt). */
object CoroutineBuilders {
    /** Cancels the Job of [context], as kotlinx.coroutines' CoroutineContext.cancel. */
    @JvmStatic
    fun cancel(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) = context.cancelContext(cause)

    /** Runs [block] in [context] and returns its result, as kotlinx.coroutines' withContext. */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
