package m1

import androidx.compose.runtime.Composer
import composition.CompositeKeyUpdater

/** The outlined update of a node's composite key hash, under the name R8 gave it. */
object k {
    @JvmStatic
    fun <T> r(key: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) = CompositeKeyUpdater.update(key, composer, hash, setter)
}
