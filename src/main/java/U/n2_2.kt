package U

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Material 3's Typography, as lowered code names it, with the styles it reads by R8's names. */
typealias n2_2 = Typography

val Typography.c: TextStyle get() = displaySmall
val Typography.g: TextStyle get() = titleLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
