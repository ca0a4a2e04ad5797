package app.gps.reset

import app.gps.onboarding.OnboardingStep
import android.location.Location

/**
 * Immutable screen state; every flag starts false, no location is held, and the step starts at
 * Welcome.
 */
data class ResetGpsState(
    val isStepByStepPermissionDialogOpen: Boolean = false,
    val screenStepScreen: OnboardingStep = OnboardingStep.Welcome,
    val lastLocationAfterReset: Location? = null,
    val isClickFakeStopButton: Boolean = false,
    val isGpsEnable: Boolean = false,
    val isShowDialogEnableGps: Boolean =  false,
    // The reset's own progress, as FakeGpsResetViewModel reports it.
    val onboardingResetGpsState: OnboardingStep = OnboardingStep.Welcome,
    val latestResetLocation: Location? = null,
    val resetFailed: Boolean = false,
)
