package W9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders under the name R8 gave them. */
object H_2 {
    /** `scope.launch(context) { block() }`; [mask] marks the arguments left at their defaults. */
    @JvmStatic
    fun m(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** `SupervisorJob()`. */
    @JvmStatic
    fun d(): CompletableJob = SupervisorJob()
}
