package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A Compose colour as the ARGB int RemoteViews takes. */
object BrushSource {
    fun toColorInt(color: Color): Int = color.toArgb()
}
