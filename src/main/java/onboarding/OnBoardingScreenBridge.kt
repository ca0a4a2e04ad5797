package onboarding

import androidx.compose.runtime.Composer
import app.task.call

/**
 * The onboarding screen as the navigation graph calls it: the window's size class and
 * orientation, the view model's state and events, the privacy link and the end of the onboarding.
 */
@Suppress("UNCHECKED_CAST")
fun OnBoardingScreen(
    windowSizeClass: Any?,
    isLandscape: Boolean,
    state: OnBoardingState,
    onEvent: Function1<*, *>,
    onNavigateToPrivacyPolicy: Function0<*>,
    onFinishedOnBoarding: Function0<*>,
    composer: Composer,
    changed: Int,
) = composer.call {
    OnBoardingScreen(
        state.status, state.isLoading, state, onEvent as (OnBoardingViewModel.Event) -> Unit,
        { onNavigateToPrivacyPolicy() }, { onFinishedOnBoarding() },
    )
}
