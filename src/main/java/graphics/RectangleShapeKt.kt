package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's rectangle shape, as the dialog surface's column names it. */
object RectangleShapeKt {
    @JvmField
    val rectangleShape: Shape = RectangleShape
}
