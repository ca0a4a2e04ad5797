package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.CompositionLocal

/** Material 3's colour scheme composition local. */
object ColorSchemeLocal {
    @JvmField
    val LOCAL: CompositionLocal<ColorScheme> = LocalColorScheme
}
