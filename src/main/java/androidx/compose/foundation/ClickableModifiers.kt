package androidx.compose.foundation

import androidx.compose.ui.Modifier

object ClickableModifiers {
    /** `clickable` with its `$default` mask: bit 1 leaves it enabled, bit 2 drops the label. */
    @JvmStatic
    fun clickableWithDefaults(modifier: Modifier, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(onClickLabel = if (defaults and 2 != 0) null else onClickLabel, onClick = onClick)
}
