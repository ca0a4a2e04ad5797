package helpers

import androidx.compose.runtime.Composer
import composition.CompositeKeyUpdater

/** The outlined key-hash update of a lowered layout node, as the dialog surface, the sheet's column and the search field call it. */
object ComposerHelpers {
    @JvmStatic
    fun <T> updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) =
        CompositeKeyUpdater.update(key, composer, hash, setter)
}
