/*
 * Places a child in a width×height box at its top-start corner, using the same arithmetic as a
 * bias-based Alignment. The box size is packed into a Long the way targetOffset is: width in the
 * high 32 bits, height in the low 32. That lets both be split the same way, and half the leftover
 * space on each axis is scaled by bias + 1.
 */
package app.transition

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

internal class AlignmentPlacementBlock(
    private val state: TransitionSpec,
    private val targetOffset: Long,
    private val width: Int,
    private val height: Int,
    private val alignment: MeasureScope,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val direction = alignment.layoutDirection
        val offsetMask = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
        val self = ((offsetMask shr 32) - (targetOffset shr 32)).toInt() / 2f
        val other = ((offsetMask and 0xFFFFFFFFL) - (targetOffset and 0xFFFFFFFFL)).toInt() / 2f
        // Top-start alignment: bias -1 on both axes, mirrored horizontally for right-to-left layouts.
        val horizontalBias = if (direction == LayoutDirection.Ltr) -1f else -1 * -1f
        // The vertical bias is -1, so this is always 0 and the child sits on the top edge.
        val verticalOffset = (1f + -1f) * other
        // Ltr gives bias -1, so x is 0. Otherwise the bias is 1 and x is 2 * self. For example,
        // width 100 and a target width of 60 give self 20 and x 40, which puts the child flush
        // with the right edge.
        val x = Math.round((horizontalBias + 1f) * self)
        with(placementScope) {
            placeable.place(IntOffset(x, Math.round(verticalOffset)))
        }
    }
}
