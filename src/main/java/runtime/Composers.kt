package runtime

import androidx.compose.runtime.Composer

/** The composer's "nothing remembered yet" marker. */
object Composers {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
