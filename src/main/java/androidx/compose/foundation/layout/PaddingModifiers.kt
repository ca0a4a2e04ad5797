package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose's padding modifiers as lowered code calls them, with Dp passed as Float. */
object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** `padding(start, top, end, bottom)` with its `$default` mask, as [sidePaddingWithDefaults]. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        sidePaddingWithDefaults(modifier, start, top, end, bottom, defaults)

    /** `padding(start, top, end, bottom)` with its `$default` mask: a set bit leaves that side at 0. */
    @JvmStatic
    fun sidePaddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            Dp(if (defaults and 1 != 0) 0f else start), Dp(if (defaults and 2 != 0) 0f else top),
            Dp(if (defaults and 4 != 0) 0f else end), Dp(if (defaults and 8 != 0) 0f else bottom),
        )

    /** `padding(horizontal, vertical)` with its `$default` mask. */
    @JvmStatic
    fun symmetricPaddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(Dp(if (defaults and 1 != 0) 0f else horizontal), Dp(if (defaults and 2 != 0) 0f else vertical))

    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))
}
