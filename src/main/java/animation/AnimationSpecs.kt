package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

object AnimationSpecs {
    /** A pager's snap spring: medium-low stiffness, with the given visibility threshold and damping. */
    @JvmStatic
    fun snapSpec(visibilityThreshold: Int, dampingRatio: Float): AnimationSpec<Float> =
        spring(dampingRatio, Spring.StiffnessMediumLow, visibilityThreshold.toFloat())
}
