/*
 * The dismiss action wrapping onDismiss is always written under R0.h_2.u. A PartiallyExpanded
 * current value then adds an expand action under R0.h_2.s. Any other value adds a collapse action
 * under R0.h_2.t, but only when the map from state.b.d().a has PartiallyExpanded as a key.
 */
package ui

import U.E1_2
import U.F1_2

// Bottom sheet semantics: a dismiss action, plus an expand or collapse action depending on the sheet's current value.
class BottomSheetSemantics(
    val sheetState: E1_2,
    val dismissDescription: String,
    val expandDescription: String,
    val collapseDescription: String,
    val onDismiss: () -> Unit,
    val scope: W9.D_2,
) : (R0.u_2) -> Unit {

    override fun invoke(receiver: R0.u_2) {
        val dismissAction = I.M_2(onDismiss, 1)
        val dismissKey = R0.h_2.u
        val dismiss = R0.a_2(dismissDescription, dismissAction)
        val config = receiver as R0.i_2
        config.n(dismissKey, dismiss)
        val state = sheetState
        val currentValue = state.b.g.value as F1_2
        val partiallyExpanded = F1_2.PartiallyExpanded
        val coroutineScope = scope
        if (currentValue == partiallyExpanded) {
            val expandAction = A.k(state, coroutineScope, state, 8)
            config.n(R0.h_2.s, R0.a_2(expandDescription, expandAction))
        } else if ((state.b.d().a as Map<Any?, *>).containsKey(partiallyExpanded)) {
            val collapseAction = D0.d_2(15, state, coroutineScope)
            config.n(R0.h_2.t, R0.a_2(collapseDescription, collapseAction))
        }
    }
}
