package Y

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
}
