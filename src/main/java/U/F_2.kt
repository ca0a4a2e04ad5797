package U

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.CompositionLocal

/** Material 3's colour scheme local, as lowered code names it. */
object F_2 {
    @JvmField
    val a: CompositionLocal<ColorScheme> = LocalColorScheme
}
