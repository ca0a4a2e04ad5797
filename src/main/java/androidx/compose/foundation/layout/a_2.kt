package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose's padding modifiers under the name R8 gave their file class, Dp passed as Float. */
object a_2 {
    /** `PaddingValues(top = top)`: the list's space above its first row ([defaults] leaves the other sides 0). */
    @JvmStatic
    fun c(top: Float, other: Float, defaults: Int): PaddingValues = PaddingValues(top = Dp(top))

    /** The full width. */
    @JvmStatic
    fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** Wraps the content at its own size ([defaults] keeps the centre alignment). */
    @JvmStatic
    fun h(modifier: Modifier, defaults: Int): Modifier = modifier.wrapContentSize()

    /** A square: the R8-outlined `aspectRatio(1f)`. */
    @JvmStatic
    fun d(modifier: Modifier): Modifier = modifier.aspectRatio(1f)

    /** `padding(horizontal, vertical)` with its `$default` mask. */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        PaddingModifiers.symmetricPaddingWithDefaults(modifier, horizontal, vertical, defaults)

    /** The same, with a whole horizontal padding. */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Int, vertical: Float, defaults: Int): Modifier = j(modifier, horizontal.toFloat(), vertical, defaults)

    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** `padding(start, top, end, bottom)` with its `$default` mask. */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        PaddingModifiers.sidePaddingWithDefaults(modifier, start, top, end, bottom, defaults)
}
