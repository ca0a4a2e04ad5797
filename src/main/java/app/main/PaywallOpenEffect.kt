package app.main

import Y.c0_2

/**
 * Opens the paywall screen when [paywallBottomSheetState] is true.
 *
 * Receives:
 * - [host]: Navigation controller for displaying the new screen.
 * - [navigator]: [MainViewModel] that is told to hide the paywall flag after navigating.
 * - [uiState]: Current UI state that holds [paywallBottomSheetState].
 *
 * Side effects:
 * - Navigates to the paywall screen.
 * - Sends [OnHidePaywall] to avoid repeated navigation.
 */
class PaywallOpenEffect(
    val host: I2.A_2,
    val navigator: MainViewModel,
    val uiState: c0_2<MainUiState>,
) : suspend (W9.D_2) -> Unit {

    override suspend fun invoke(scope: W9.D_2) {
        if (uiState.value.paywallBottomSheetState) {
            // The {origin} placeholder is filled with the value "At opening".
            val route = U9.g_2.S("paywall/{origin}", "{origin}", "At opening")
            I6.i_2.L(host, route)
            // The flag is cleared after navigating, so a later run does not open the paywall
            // again.
            navigator.onAction(OnHidePaywall)
        }
    }
}
