/*
 * Pins an element to the parent's start edge and 16 dp below the parent's top, and leaves its end
 * and bottom unconstrained.
 */
package app.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CenterConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.top.linkTo(parent.top, 16.dp)
    }
}
