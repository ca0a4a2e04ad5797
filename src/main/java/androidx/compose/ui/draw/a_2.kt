package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** Compose's painter modifier under the name R8 gave its file class: centred, fitted, sized to the painter. */
object a_2 {
    @JvmStatic
    fun d(modifier: Modifier, painter: Painter, alpha: Float, colorFilter: ColorFilter?, defaults: Int): Modifier =
        modifier.paint(painter, alpha = alpha, colorFilter = colorFilter)
}
