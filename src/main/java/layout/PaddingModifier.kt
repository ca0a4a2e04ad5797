/*
 * Modifier element that holds padding for each side, keeping left/right separate from start/end.
 */
package layout

import androidx.glance.GlanceModifier as Modifier

data class PaddingModifier(
    private val left: PaddingDimension,
    private val start: PaddingDimension,
    private val top: PaddingDimension,
    private val right: PaddingDimension,
    private val end: PaddingDimension,
    private val bottom: PaddingDimension
) : Modifier.Element {
    /**
     * Sets only start, top, end and bottom; left and right become PaddingDimension(), which is
     * zero dp with no resource ids.
     */
    constructor(
        start: PaddingDimension,
        top: PaddingDimension,
        end: PaddingDimension,
        bottom: PaddingDimension
    ) : this(PaddingDimension(), start, top, PaddingDimension(), end, bottom)
}
