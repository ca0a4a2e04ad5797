package ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize

/** The invented name `ui.Alignment` stands for Compose's Alignment. */
typealias Alignment = androidx.compose.ui.Alignment

/** The empty modifier under the name MapUiHelpers uses. */
typealias ModifierRoot = EmptyModifier

/** Material 3's colour scheme as lowered Java code reads its primary colour ([Colors] is it). */
open class ThemeColors(scheme: ColorScheme) {
    @JvmField val primary: Long = scheme.primary.value.toLong()
}

/** Material 3's colour scheme as lowered code reads it (its colours as packed Longs); and colours from their ARGB value. */
class Colors(scheme: ColorScheme) : ThemeColors(scheme) {
    @JvmField val background: Long = scheme.background.value.toLong()
    @JvmField val onBackground: Long = scheme.onBackground.value.toLong()

    companion object {
        @JvmStatic
        fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
    }
}

/** Material 3's LocalColorScheme as lowered code reads it: the theme's colour scheme as [Colors]. */
object ColorsKt {
    @JvmField
    val LocalColors: ProvidableCompositionLocal<Colors> = compositionLocalWithComputedDefaultOf { Colors(LocalColorScheme.currentValue) }

    /** [LocalColors] under the name the dialog surface and the search field use. */
    @JvmField
    val localColors = LocalColors
}

/** The empty modifier under the name the dialog surface and the sheet's column use. */
object ModifierCompanion {
    @JvmField
    val instance: Modifier = Modifier
}

/** Compose's `materialize`, under the name the dialog surface, the sheet's column and the search field use. */
typealias ComposedModifiers = ModifierMaterializer

object ModifierFactory {
    /** Compose's `materializeModifier` (composed modifiers and locals resolved). */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Compose's `Modifier.composed(factory)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun composed(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(factory = factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
}
