package U

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The tick drawer that material3's slider track takes. */
typealias I_2 = DrawScope.(Offset, Color) -> Unit
