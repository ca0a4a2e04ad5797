/*
 * Immutable state of the GPS reset feature. It holds flags for dialogs, GPS availability, the fake
 * stop button and reset failure, along with the onboarding step and the latest reset location.
 * Defaults are false, Welcome and null.
 */
package app.gps.reset

import app.gps.onboarding.OnboardingStep
import android.location.Location

data class ResetGpsState(
    val isStepByStepPermissionDialogOpen: Boolean = false,
    val onboardingResetGpsState: OnboardingStep = OnboardingStep.Welcome,
    val latestResetLocation: Location? = null,
    val isClickFakeStopButton: Boolean = false,
    val isGpsEnable: Boolean = false,
    val isShowDialogEnableGps: Boolean =  false,
    // FakeGpsResetViewModel clears it as a reset starts.
    val resetFailed: Boolean = false,
)
