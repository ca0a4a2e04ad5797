/*
 * Forwards a ConstraintSetScope to builder.applyLayout together with the items list and the
 * mapping captured at construction. This lets the layout be applied later as a one-argument
 * function. All four branches of the variant switch pass the same three arguments, so variant
 * never changes the call.
 */
package app.dialog

import constraints.ConstraintLayoutBuilder
import placement.ConstraintSetScope
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ApplyLayoutLambda(
    val builder: ConstraintLayoutBuilder,
    val items: List<*>,
    val mapping: LinkedHashMap<*, *>,
    val variant: Int,
) : Function1<ConstraintSetScope, Unit> {
    /**
     * Items and mapping are handed over exactly as captured, with no checks on their size or
     * contents.
     */
    override fun invoke(p1: ConstraintSetScope) {
        when (variant) {
            0 -> {
                builder.applyLayout(
                    p1,
                    items,
                    mapping,
                )
            }

            1 -> {
                builder.applyLayout(
                    p1,
                    items,
                    mapping,
                )
            }

            2 -> {
                builder.applyLayout(
                    p1,
                    items,
                    mapping,
                )
            }

            else -> {
                builder.applyLayout(
                    p1,
                    items,
                    mapping,
                )
            }

        }
    }
}
