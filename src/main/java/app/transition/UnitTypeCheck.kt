package app.transition

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

/** The spring of an enter/exit transition's offset change: one equal to compose-animation's own default, which it keeps private. */
internal object UnitTypeCheck {
    val defaultSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
}
