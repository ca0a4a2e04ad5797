package r0

import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The rectangle shape, as lowered code names it. */
object l_2 {
    @JvmField val a: Shape = RectangleShape

    /** Color(argb), packed. */
    @JvmStatic
    fun d(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** A platform Rect as compose's Rect. */
    @JvmStatic
    fun z(rect: android.graphics.Rect): androidx.compose.ui.geometry.Rect = rect.toComposeRect()
}
