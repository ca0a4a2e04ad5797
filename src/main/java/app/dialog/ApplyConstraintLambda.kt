/*
 * Stores the captured ConstraintLayoutBuilder on a ConstraintReceiver through
 * ConstraintHelpers.helperProperty whenever it is invoked as a one-argument function. The variant
 * value picks a branch, but every branch, else included, makes the same setValue call, so any
 * variant gives the same result.
 */
package app.dialog

import constraints.ConstraintHelpers
import constraints.ConstraintLayoutBuilder
import semantics.ConstraintReceiver
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ApplyConstraintLambda(
    val helper: ConstraintLayoutBuilder,
    val variant: Int,
) : Function1<ConstraintReceiver, Unit> {
    /**
     * Returns Unit; the only effect is the setValue call made on p1 with the captured helper.
     */
    override fun invoke(p1: ConstraintReceiver) {
        when (variant) {
            0 -> {
                var constraint = ConstraintHelpers.delegatedProperties[0]
                ConstraintHelpers.helperProperty.setValue(p1, helper)
            }

            1 -> {
                var constraint = ConstraintHelpers.delegatedProperties[0]
                ConstraintHelpers.helperProperty.setValue(p1, helper)
            }

            2 -> {
                var constraint = ConstraintHelpers.delegatedProperties[0]
                ConstraintHelpers.helperProperty.setValue(p1, helper)
            }

            else -> {
                var constraint = ConstraintHelpers.delegatedProperties[0]
                ConstraintHelpers.helperProperty.setValue(p1, helper)
            }

        }
    }
}
