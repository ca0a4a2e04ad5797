package E

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.call

/** Compose's Spacer, as lowered code calls it. */
object c_2 {
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}
