/*
 * Gives lowered callers a spline-based fling decay spec, remembered in the composition they pass.
 */
package decay

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composer
import app.task.call

object DecayAnimations {
    @JvmStatic
    fun rememberSplineDecay(composer: Composer): DecayAnimationSpec<Float> = composer.call { rememberSplineBasedDecay() }
}
