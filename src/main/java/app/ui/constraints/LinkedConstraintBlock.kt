package app.ui.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** A stop row's `constrainAs` blocks beside its [anchor]: kind 8 puts the label after the icon, 8 dp off, centred on it; kind 9 the column below the label. */
internal class LinkedConstraintBlock(private val anchor: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        if (kind == 8) {
            scope.start.linkTo(anchor.end, 8.dp)
            scope.top.linkTo(anchor.top)
            scope.bottom.linkTo(anchor.bottom)
        } else {
            scope.start.linkTo(anchor.start)
            scope.top.linkTo(anchor.bottom)
        }
    }
}
