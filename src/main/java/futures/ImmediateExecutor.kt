package futures

import androidx.concurrent.futures.DirectExecutor
import java.util.concurrent.Executor

/** An executor that runs each task at once on the calling thread. */
object ImmediateExecutor {
    @JvmField
    val INSTANCE: Executor = DirectExecutor.INSTANCE
}
