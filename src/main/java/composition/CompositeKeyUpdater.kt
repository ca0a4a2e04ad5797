package composition

import androidx.compose.runtime.Composer

/** The outlined update of a layout node's composite key hash, as the Compose compiler emits it. */
object CompositeKeyUpdater {
    @JvmStatic
    fun <T> update(key: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(hash, setter)
    }
}
