package runtime

import androidx.compose.runtime.Composer

typealias Updaters = Updater

/** Compose's node `Updater.set` as lowered code calls it. */
object Updater {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = androidx.compose.runtime.Updater<T>(composer).set(value, block)
}
