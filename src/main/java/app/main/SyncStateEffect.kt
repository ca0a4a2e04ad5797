package app.main

import Y.c0_2

/**
 * Copies [showRatingBottomSheet] from the main [uiState] into [resultState], which controls
 * the rating sheet visibility on its own.
 */
class SyncStateEffect(
    val uiState: c0_2<MainUiState>,
    val resultState: c0_2<Boolean?>,
) : suspend (W9.D_2) -> Unit {

    override suspend fun invoke(scope: W9.D_2) {
        // The rating sheet state is overwritten on every run, discarding any local change.
        val showRatingSheet = uiState.value.showRatingBottomSheet
        resultState.value = showRatingSheet
    }
}
