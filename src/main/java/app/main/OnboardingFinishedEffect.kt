package app.main

import Y.c0_2

/**
 * Checks if the onboarding process has been completed. If not, it navigates to the
 * onboarding screen.
 *
 * Receives:
 * - [host]: Navigation controller used to open the onboarding screen.
 * - [uiState]: Current state containing the [userData.isFinishedOnboarding] flag.
 */
class OnboardingFinishedEffect(
    val host: I2.A_2,
    val uiState: c0_2<MainUiState>,
) : suspend (W9.D_2) -> Unit {

    override suspend fun invoke(scope: W9.D_2) {
        // This navigates to onboarding every time the effect runs while the flag stays false.
        if (!uiState.value.userData.isFinishedOnboarding) {
            println("LaunchedEffect is finished is false")
            I6.i_2.L(host, "onboarding")
        }
    }
}
