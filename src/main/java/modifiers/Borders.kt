/*
 * Applies Compose's brush-and-shape border with an integer width taken as dp, so width 2 gives
 * `2.dp`.
 */
package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Compose's `border(width, brush, shape)`, the width in dp. */
object Borders {
    @JvmStatic
    fun border(modifier: Modifier, width: Int, brush: Brush, shape: Shape): Modifier = modifier.border(Dp(width.toFloat()), brush, shape)
}
