/*
 * Exposes Compose's painterResource as a static call that takes the composer.
 */
package painters

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.task.call

object ResourcePainters {
    /**
     * The changed value is not read, so only the id chooses the painter.
     */
    @JvmStatic
    fun painterResource(id: Int, changed: Int, composer: Composer): Painter = composer.call { painterResource(id) }
}
