package s7

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.task.call

/** painterResource under the name R8 gave it. */
object b_2 {
    @JvmStatic
    fun U(id: Int, changed: Int, composer: Composer): Painter = composer.call { painterResource(id) }
}
