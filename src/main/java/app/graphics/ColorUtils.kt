package app.graphics

import graphics.ColorOps

/** A packed colour with another alpha. */
object ColorUtils {
    @JvmStatic
    fun copyWithAlpha(alpha: Float, color: Long): Long = ColorOps.copyWithAlpha(alpha, color)
}
