package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel as cancelContext

/** The name the files use for kotlinx.coroutines' top-level builders (JobKt, BuildersKt). */
object CoroutineBuilders {
    /** Cancels the Job of [context], as kotlinx.coroutines' CoroutineContext.cancel. */
    @JvmStatic
    fun cancel(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) = context.cancelContext(cause)
}
