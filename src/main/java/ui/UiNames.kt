package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize

/** The invented name `ui.Alignment` stands for Compose's Alignment. */
typealias Alignment = androidx.compose.ui.Alignment

/** The empty modifier under the name MapUiHelpers uses. */
typealias ModifierRoot = EmptyModifier

/** Colours from their ARGB value, as packed Compose colours. */
object Colors {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}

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
