package canvas

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.task.call

object Canvases {
    /** foundation's `Canvas(modifier, onDraw)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun canvas(changed: Int, composer: Composer, modifier: Modifier, onDraw: Function1<*, *>) =
        composer.call { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
}
