package t0

import androidx.compose.ui.graphics.drawscope.Stroke

/** Compose's DrawScope as lowered code names it. */
typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope

/** A stroke of [width] px; a set bit of [defaults] keeps that parameter's default (as Stroke's own defaults constructor). */
fun g_2(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) = Stroke(
    width = if (defaults and 1 != 0) 0f else width,
    miter = if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
)
