/*
 * Draws a vertical dashed line down the left edge (x = 0) of the draw area, in the colour held by
 * size.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

internal class DashedLineDrawer(
    private val size: Color,
    private val dashLength: Dp,
    private val gapLength: Dp,
    private val strokeWidth: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        var offset = 0f
        val drawWidth = drawScope.size.height

        // Each pass draws a dash of length dashLength starting at offset, using gapLength as the
        // stroke width, then advances by strokeWidth plus dashLength. For example, dashLength 4 px
        // and strokeWidth 2 px start dashes at 0, 6 and 12 px, and so on until offset reaches the
        // height.
        while (offset < drawWidth) {
            val startOffset = Offset(0f, offset)
            val endOffset = Offset(0f, with(drawScope) { dashLength.toPx() } + offset)
            drawScope.drawLine(
                this.size,
                startOffset,
                endOffset,
                with(drawScope) { gapLength.toPx() }
            )
            offset += with(drawScope) { strokeWidth.toPx() } + with(drawScope) { dashLength.toPx() }
        }
    }
}
