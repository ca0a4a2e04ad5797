/*
 * Forwards calls to Compose's AnimatedVisibility, filling each omitted or null argument with its
 * default and running the content through the current composer.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.call

/** Compose's `AnimatedVisibility` called from lowered code; a set bit of [defaults] keeps that default. */
object AnimatedVisibilities {
    /**
     * Bits 2, 4, 8 and 16 of defaults pick the modifier, enter, exit and label defaults; for
     * example defaults 6 keeps Modifier and fadeIn plus expandIn but uses the given exit and
     * label.
     */
    @JvmStatic
    fun animatedVisibility(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        // The content receives the visibility scope, the current composer and 0 as its changed
        // flags.
        AnimatedVisibility(
            visible,
            if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 4 != 0 || enter == null) fadeIn() + expandIn() else enter,
            if (defaults and 8 != 0 || exit == null) shrinkOut() + fadeOut() else exit,
            if (defaults and 16 != 0 || label == null) "AnimatedVisibility" else label,
        ) { content(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
