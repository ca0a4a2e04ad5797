package ui

import androidx.compose.ui.Modifier

/** The empty modifier that lowered code starts its chains from: Compose's `Modifier` companion. */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier

    /** [INSTANCE] under the name the fetch-location dialog uses. */
    @JvmField
    val instance: Modifier = INSTANCE
}
