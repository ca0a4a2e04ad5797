/*
 * Passes the captured arguments and the composer to R0_2.b, along with flags taken from
 * Y.b_2.t(71) rather than from changed. changedFlags is a plain constructor parameter, not a
 * stored property.
 */
package ui

import U.E1_2
import U.R0_2

// Recomposition block: calls the sheet composable again with the captured arguments.
class SheetHostWrapper(
    val contentModifier: x.d_2,
    val sheetState: W9.D_2,
    val onDismiss: () -> Unit,
    val onStateChange: Function1<*, *>,
    val modifier: k0.m_2,
    val viewModel: E1_2,
    val elevation: Float,
    val shape: r0.H_2,
    val containerColor: Long,
    val contentColor: Long,
    val tonalElevation: Float,
    val sheetContent: g0.c_2,
    val contentBlock: Function2<*, *, *>,
    val dragHandle: g0.c_2?,
    changedFlags: Int,
) : (Y.m_2, Int) -> Unit {

    override fun invoke(composer: Y.m_2, changed: Int) {
        val wrappedChanged = Y.b_2.t(71)
        R0_2.b(
            contentModifier,
            sheetState,
            onDismiss,
            onStateChange,
            modifier,
            viewModel,
            elevation,
            shape,
            containerColor,
            contentColor,
            tonalElevation,
            sheetContent,
            contentBlock,
            dragHandle,
            composer,
            wrappedChanged,
        )
    }
}
