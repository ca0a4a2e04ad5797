package r0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/** Compose's Shadow under the name R8 gave it. */
typealias G_2 = Shadow

/** A shadow of a packed colour and offset. */
fun G_2(color: Long, offset: Long, blurRadius: Float): Shadow = Shadow(Color(color.toULong()), Offset(offset), blurRadius)
