package app.main

import Y.c0_2
import com.zalnorio.fakegps.features.main.presentation.MainActivity

/**
 * Asks the [navigator] to request GDPR consent for the given [activity] when the UI state
 * flags [askForConsentRGPD].
 */
class InAppReviewEffect(
    val navigator: MainViewModel,
    val activity: MainActivity,
    val uiState: c0_2<MainUiState>,
) : suspend (W9.D_2) -> Unit {

    override suspend fun invoke(scope: W9.D_2) {
        // The consent action is sent on every run while the flag stays true.
        if (uiState.value.askForConsentRGPD) {
            val action = OnAskForConsentRgpd(activity)
            navigator.onAction(action)
        }
    }
}
