/*
 * Waits 200 ms when isPremium is true and 500 ms otherwise, then ends loading and sets the consent
 * request flag to isPremium.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

public class ThemeDelayUpdater(
    private val isPremium: Boolean,
    private val viewModel: MainViewModel
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        delay(
            when {
                !isPremium -> 500L
                else -> 200L
            },
        )

        viewModel.uiState.update { currentState ->
            currentState.copy(isLoading = false, askForConsentRGPD = isPremium)
        }
    }
}
