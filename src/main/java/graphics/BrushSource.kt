package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb

/** A Compose colour as the ARGB int RemoteViews takes. */
object BrushSource {
    fun toColorInt(color: Color): Int = color.toArgb()

    /** A solid brush of a packed colour (the search field's border). */
    operator fun invoke(color: Long): Brush = SolidColor(Color(color.toULong()))
}
