/*
 * Pins a constraint scope to its parent on all four sides, with start and end going through
 * linkVertical and top and bottom through linkHorizontal, each with a 0 offset and the last
 * argument 6.
 */
package app.dialog

import constraints.AnchorLinks
import constraints.ConstraintScope
import kotlin.Unit
import kotlin.jvm.functions.Function1

object CenterConstraintBlock : Function1<ConstraintScope, Unit> {
    override fun invoke(p1: ConstraintScope) {
        val parent = p1.parent
        AnchorLinks.linkVertical(p1.start, parent.start, 0.0f, 6)
        AnchorLinks.linkVertical(p1.end, parent.end, 0.0f, 6)
        AnchorLinks.linkHorizontal(p1.top, parent.top, 0.0f, 6)
        AnchorLinks.linkHorizontal(p1.bottom, parent.bottom, 0.0f, 6)
    }
}
