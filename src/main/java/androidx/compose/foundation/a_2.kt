package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Foundation's modifiers under the name R8 gave their file class. */
object a_2 {
    /** The background modifier, the colour passed as its packed value. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = BackgroundModifiers.background(modifier, Color(color.toULong()), shape)

    /** basicMarquee with its defaults (the mask of [defaults]). */
    @JvmStatic
    fun c(modifier: Modifier, defaults: Int): Modifier = modifier.basicMarquee()
}
