package U

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** Material 3's LocalColorScheme as lowered code reads it: the theme's colour scheme as a [D_2]. */
object F_2 {
    @JvmField
    val a: ProvidableCompositionLocal<D_2> = compositionLocalWithComputedDefaultOf { D_2(LocalColorScheme.currentValue) }
}
