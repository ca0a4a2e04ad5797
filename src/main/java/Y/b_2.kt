package Y

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import app.task.call
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode

/** Compose runtime's top-level helpers that lowered code calls by these names. */
object b_2 {
    /** updateChangedFlags: the $changed bits a restarted group passes on. */
    @JvmStatic
    fun t(flags: Int): Int = updateChangedFlags(flags)

    /** Updater.set: applies [value] to the node being emitted through [block]. */
    @JvmStatic
    internal fun <V> o(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) = Updater<ComposeUiNode>(composer).set(value, block)

    /** collectAsState(initial, context): the flow's latest value as a State. */
    @JvmStatic
    fun <T> e(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> =
        composer.call { flow.collectAsState(initial, context ?: EmptyCoroutineContext) }
}
