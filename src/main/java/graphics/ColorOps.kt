package graphics

import androidx.compose.ui.graphics.Color

/** Compose colour operations on colours packed in a Long, as lowered code passes them. */
object ColorOps {
    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun copyWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
