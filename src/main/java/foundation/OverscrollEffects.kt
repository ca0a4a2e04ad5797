/*
 * Gives lowered callers Compose's remembered overscroll effect through a static function.
 */
package foundation

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composer
import app.task.call

object OverscrollEffects {
    @JvmStatic
    fun remember(composer: Composer): OverscrollEffect? = composer.call { rememberOverscrollEffect() }
}
