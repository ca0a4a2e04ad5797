/*
 * Places one element relative to a LayoutReference and to its parent, choosing the arrangement by
 * variant. Start and end are linked with AnchorLinks.linkVertical, and top and bottom with
 * linkHorizontal. Every call here pairs a 0 offset with the last argument 6 and a nonzero offset
 * with 4. Variants 1, 4 and 6 match, as do 2 and 5, and 3 and 7.
 */
package app.dialog

import constraints.AnchorLinks
import constraints.ConstraintId
import constraints.ConstraintScope
import constraints.LayoutReference
import constraints.setHeight
import constraints.setWidth
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Reference is the other laid-out element this block anchors to; any variant above 8 or below 0
 * takes the else branch.
 */
class ConstrainedLayoutBlock(
    val reference: LayoutReference,
    val variant: Int,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(p1: ConstraintScope) {
        when (variant) {
            // Variant 0 spans the reference horizontally and the parent vertically, then sets both
            // width and height to spread, passing null as the height's second argument.
            0 -> {
                AnchorLinks.linkVertical(p1.start, reference.start, 0.0f, 6)
                AnchorLinks.linkVertical(p1.end, reference.end, 0.0f, 6)
                val parent = p1.parent
                AnchorLinks.linkHorizontal(p1.top, parent.top, 0.0f, 6)
                AnchorLinks.linkHorizontal(p1.bottom, parent.bottom, 0.0f, 6)
                p1.setWidth(ConstraintId("spread"))
                p1.setHeight(
                    ConstraintId("spread"),
                    null
                )
            }

            // Only start, end and top are linked and no size is set, so the bottom edge stays
            // unconstrained.
            1 -> {
                AnchorLinks.linkVertical(p1.start, reference.start, 0.0f, 6)
                AnchorLinks.linkVertical(p1.end, reference.end, 0.0f, 6)
                AnchorLinks.linkHorizontal(p1.top, p1.parent.top, 0.0f, 6)
            }

            // The element sits 8 under the reference bottom and reaches the parent bottom; its end
            // is not linked, yet its width is set to spread.
            2 -> {
                val parent = p1.parent
                AnchorLinks.linkVertical(p1.start, parent.start, 0.0f, 6)
                AnchorLinks.linkHorizontal(p1.top, reference.bottom, 8f, 4)
                AnchorLinks.linkHorizontal(p1.bottom, parent.bottom, 0.0f, 6)
                p1.setWidth(ConstraintId("spread"))
            }

            3 -> {
                AnchorLinks.linkVertical(p1.start, reference.end, 4f, 4)
                AnchorLinks.linkHorizontal(p1.top, reference.top, 0.0f, 6)
                val parent = p1.parent
                AnchorLinks.linkHorizontal(p1.bottom, parent.bottom, 0.0f, 6)
                AnchorLinks.linkVertical(p1.end, parent.end, 0.0f, 6)
                p1.setWidth(ConstraintId("spread"))
            }

            4 -> {
                AnchorLinks.linkVertical(p1.start, reference.start, 0.0f, 6)
                AnchorLinks.linkVertical(p1.end, reference.end, 0.0f, 6)
                AnchorLinks.linkHorizontal(p1.top, p1.parent.top, 0.0f, 6)
            }

            5 -> {
                val parent = p1.parent
                AnchorLinks.linkVertical(p1.start, parent.start, 0.0f, 6)
                AnchorLinks.linkHorizontal(p1.top, reference.bottom, 8f, 4)
                AnchorLinks.linkHorizontal(p1.bottom, parent.bottom, 0.0f, 6)
                p1.setWidth(ConstraintId("spread"))
            }

            6 -> {
                AnchorLinks.linkVertical(p1.start, reference.start, 0.0f, 6)
                AnchorLinks.linkVertical(p1.end, reference.end, 0.0f, 6)
                AnchorLinks.linkHorizontal(p1.top, p1.parent.top, 0.0f, 6)
            }

            7 -> {
                AnchorLinks.linkVertical(p1.start, reference.end, 4f, 4)
                AnchorLinks.linkHorizontal(p1.top, reference.top, 0.0f, 6)
                val parent = p1.parent
                AnchorLinks.linkHorizontal(p1.bottom, parent.bottom, 0.0f, 6)
                AnchorLinks.linkVertical(p1.end, parent.end, 0.0f, 6)
                p1.setWidth(ConstraintId("spread"))
            }

            // Variant 8 uses the same 16 offset for the gap below the reference and above the
            // parent bottom, and starts 4 past the reference start.
            8 -> {
                AnchorLinks.linkVertical(p1.start, reference.start, 4f, 4)
                val margin = 16f
                AnchorLinks.linkHorizontal(p1.top, reference.bottom, margin, 4)
                AnchorLinks.linkHorizontal(p1.bottom, p1.parent.bottom, margin, 4)
                p1.setWidth(ConstraintId("spread"))
            }

            else -> {
                // Any other variant, for example 9 or -1, matches variant 3 except for a 12 offset
                // from the reference end and a 16 offset from the parent bottom.
                AnchorLinks.linkVertical(p1.start, reference.end, 12f, 4)
                AnchorLinks.linkHorizontal(p1.top, reference.top, 0.0f, 6)
                val parent = p1.parent
                AnchorLinks.linkHorizontal(p1.bottom, parent.bottom, 16f, 4)
                AnchorLinks.linkVertical(p1.end, parent.end, 0.0f, 6)
                p1.setWidth(ConstraintId("spread"))
            }

        }
    }
}
