package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's text colour; unspecified, a text takes the theme's content colour. */
class AppColors(val textColor: Color = Color.Unspecified)

val LocalColors = compositionLocalOf { AppColors() }

/** Material 3's text in the given colour. */
@Composable
fun Text(text: String, color: Color) = androidx.compose.material3.Text(text, color = color)
