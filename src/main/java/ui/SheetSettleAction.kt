package ui

import U.E1_2

// Suspending block that runs the sheet state's suspending call.
class SheetSettleAction(
    val sheetState: E1_2,
) : suspend (W9.D_2) -> Unit {

    override suspend fun invoke(scope: W9.D_2) {
        // Suspends until the sheet state's d() call returns.
        sheetState.d()
    }
}
