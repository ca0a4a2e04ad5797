package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose's size modifiers under the name R8 gave their file class, Dp passed as Float. */
object c_2 {
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = SizeModifiers.fillMaxWidth(modifier, fraction)

    @JvmStatic
    fun p(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** `heightIn` with its `$default` mask. */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = SizeModifiers.heightInWithDefaults(modifier, min, max, defaults)

    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** A one-line placeholder's height. */
    @JvmField val b: Modifier = Modifier.height(Dp(20f))

    /** Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()
}
