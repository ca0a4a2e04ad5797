package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Compose's background modifier under the name R8 gave its file class, the colour passed as its packed value. */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = BackgroundModifiers.background(modifier, Color(color.toULong()), shape)
}
