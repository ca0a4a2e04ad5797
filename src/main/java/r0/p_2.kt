package r0

import androidx.compose.ui.graphics.Color

/** Color.copy(alpha) on a colour passed as its packed value. */
object p_2 {
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Black and white, packed. */
    @JvmField val d: Long = Color.Black.value.toLong()
    @JvmField val e: Long = Color.White.value.toLong()

    /** Color.Unspecified, packed. */
    @JvmField val i: Long = Color.Unspecified.value.toLong()
}
