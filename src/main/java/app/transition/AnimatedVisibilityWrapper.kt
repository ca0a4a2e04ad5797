/*
 * Captures the arguments of an animated-visibility call so it can be invoked later as a
 * composable. kind 0 routes to AnimatedVisibilityImpl. Any other kind routes to
 * AnimatedEnterExitImpl with ExitStateComparator, which counts the exit as done only when both
 * current and target are PostExit.
 */
package app.transition

import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.animation.AnimatedVisibilityImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AnimatedVisibilityWrapper<T>(
    private val transition: Transition<T>,
    private val content: (T) -> Boolean,
    private val modifierState: Modifier,
    private val enterExit: EnterTransition,
    private val sizeTransform: ExitTransition,
    private val scope: @Composable AnimatedVisibilityScope.() -> Unit,
    private val flags: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only kind chooses the branch. Both calls receive the same transition, visibility
        // predicate, modifier, transitions and content.
        when (kind) {
            0 -> AnimatedVisibilityImpl(transition, content, modifierState, enterExit, sizeTransform, scope)
            else -> AnimatedEnterExitImpl(transition, content, modifierState, enterExit, sizeTransform, ExitStateComparator, content = scope)
        }
    }
}
