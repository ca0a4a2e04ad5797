/*
 * Stretches an element from an anchor's end to the parent's end, with its top and bottom tied to
 * the anchor's and its height filling that span, so it matches the anchor's height.
 * chainHorizontal only toggles visibility: false makes the element Invisible, which still keeps
 * its space in the layout.
 */
package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class SpreadConstraintBlock(
    private val anchorRef: ConstrainedLayoutReference,
    private val chainHorizontal: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(anchorRef.end)
        constrainScope.top.linkTo(anchorRef.top)
        constrainScope.bottom.linkTo(anchorRef.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.visibility = if (chainHorizontal)
            Visibility.Visible
        else
            Visibility.Invisible
    }
}
