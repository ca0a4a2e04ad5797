/*
 * Exposes Compose's stringResource as a static call that takes the composer.
 */
package resstrings

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.task.call

object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = composer.call { stringResource(id) }
}
