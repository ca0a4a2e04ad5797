package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.task.call
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Compose's state holder with its value type left open, as lowered code casts it. */
typealias AnyMutableState = androidx.compose.runtime.MutableState<Any?>

/** Compose's applier under the name MapUiHelpers uses. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>

/** Compose's slot writer, as the group walk reads it. */
class SlotWriter internal constructor(private val writer: androidx.compose.runtime.SlotWriter) {
    val parent: Int get() = writer.parent

    val groupEnd: Int get() = writer.currentGroupEnd

    fun skipToGroupEnd() = writer.skipToGroupEnd()

    fun isNode(group: Int): Boolean = writer.isNode(group)

    fun endGroup() = writer.endGroup()
}

/** Compose's node updates and state as lowered code calls them. */
object ComposeOps {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = androidx.compose.runtime.Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T, V> update(composer: Composer, value: V, block: T.(V) -> Unit) = androidx.compose.runtime.Updater<T>(composer).update(value, block)

    @JvmStatic
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()

    @JvmStatic
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
}

object Effects {
    /** `rememberCoroutineScope`'s scope: one tied to the composition, on [context]. */
    @JvmStatic
    fun createScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)

    /** `LaunchedEffect(key) { block }`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) =
        composer.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}
