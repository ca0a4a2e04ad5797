package graphics

import androidx.compose.ui.graphics.Color

/** Compose's `SolidColor` brush from a colour packed in a Long. */
fun SolidColor(color: Long) = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
