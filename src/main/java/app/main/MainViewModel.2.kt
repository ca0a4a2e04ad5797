/*
 * Keeps the main screen's state: uiState is the writable source, and stateFlow merges it with the
 * retry count, user data, premium status and activation. Startup coroutines watch the merged
 * state, hiding the joystick when neither premium nor activation allows it and loading ads once
 * either becomes true. Other startup coroutines run the rating check, billing refresh, token
 * launcher and state collector. onAction is the single entry point for UI events, either updating
 * uiState or launching saver tasks.
 */
package app.main

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.interstitial.AdsController
import app.ads.interstitial.ConsentManager
import app.ads.interstitial.InterstitialAdManager
import app.location.sim.MockLocationController
import app.premium.PremiumEntitlementTracker
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import events.logEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import map.model.AnalyticsTarget
import preferences.PreferencesRepository

@SuppressLint("MutableCollectionMutableState")
@HiltViewModel
class MainViewModel @Inject constructor(
    val preferences: PreferencesRepository,
    val consentManager: ConsentManager,
    val analytics: EventLogger,
    val billing: PremiumEntitlementTracker,
    val remoteConfig: ConfigFetcher,
    admobClient: AdsController,
    val interstitialAds: InterstitialAdManager,
    mockLocationRepository: MockLocationController,
) : ViewModel() {

    var handled = false

    var isReady: Boolean = false

    val uiState: MutableStateFlow<MainActivityState> = MutableStateFlow(
        MainActivityState()
    )


    /**
     * Stops collecting its five sources two seconds after the last subscriber leaves, and starts
     * from a default MainActivityState. The collector launched in init keeps it active while
     * viewModelScope lives.
     */
    val stateFlow: StateFlow<MainActivityState>

    init {
        // The SettingsCombiner result is overridden with the latest onboarding, premium and
        // activation values. The three pending flags are recomputed only while they are
        // Resource.Success: a Success coin flag becomes Success(true) at retryCount 3 and
        // Success(false) at 0. Other Resource states pass through unchanged.
        stateFlow = combine(
            uiState,
            remoteConfig.retryCount,
            preferences.userData,
            billing.premiumStatus,
            remoteConfig.isActivated,
        ) { state, tokenSpend, onboarding, premium, activated ->
            SettingsCombiner(this@MainViewModel).combine(state, tokenSpend, onboarding, premium, activated).copy(
                isOnBoarding = onboarding.isFinishedOnBoarding,
                isPurchased = premium,
                isActivate = activated,
                isPendingJoystickModePerformClicked = when (state.isPendingJoystickModePerformClicked) {
                    is Resource.Success ->
                        Resource.Success(activated)

                    else -> state.isPendingJoystickModePerformClicked
                },
                isPendingCoinActionPerformClicked = when (state.isPendingCoinActionPerformClicked) {
                    is Resource.Success ->
                        Resource.Success(tokenSpend > 0)

                    else -> state.isPendingCoinActionPerformClicked
                },
                isPendingRouteWithInputSpecificViewPerformClicked = when (state.isPendingRouteWithInputSpecificViewPerformClicked) {
                    is Resource.Success ->
                        Resource.Success(tokenSpend > 0)

                    else -> state.isPendingRouteWithInputSpecificViewPerformClicked
                },
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(2_000),
            MainActivityState()
        )


        viewModelScope.launch {
            RatingPromptChecker(this@MainViewModel)(this)
        }

        viewModelScope.launch {
            stateFlow.collect { state ->

                val joystickFeatureAllowed =
                    state.isPurchased || state.isActivate
                // Hides the joystick when it is visible but neither premium nor activation holds.
                // The check reruns on every emission, so losing premium later also hides it.
                if (!joystickFeatureAllowed && state.isJoystickVisible) {
                    uiState.update { it.copy(isJoystickVisible = false) }
                }

            }
        }


                viewModelScope.launch {
            runCatching {
                // A failure in the billing refresh is logged through Lc.e and does not escape the
                // launched coroutine.
                BillingRefreshTask(this@MainViewModel)(this)
            }.onFailure { throwable ->
                Lc.e(throwable)
            }
        }
        viewModelScope.launch { TokenOptimiseLauncher(this@MainViewModel)(this) }
        viewModelScope.launch { StateFlowCollector(this@MainViewModel)(this) }
        viewModelScope.launch {
            // Suspends until the first state with activation or premium. Ads are therefore
            // requested at most once from here, and never while both stay false.
            stateFlow.first { it.isActivate || it.isPurchased }
            runCatching {
                admobClient.loadAds()
            }.onFailure { throwable ->
                Lc.e(throwable)
            }

        }

    }

    fun onAction(event: MainEvent) {
        when (event) {
            EmptyValue -> {
                // The end of onboarding is logged twice, once through logEvent and once with the
                // MixPanel target, before OnboardingFinishedSaver runs.
                logEvent(
                    analytics,
                    "on_boarding_end"
                )
                analytics.logEvent(
                    "on_boarding_end",
                    AnalyticsTarget.MixPanel
                )
                viewModelScope.launch {
                    OnboardingFinishedSaver(this@MainViewModel)(this)
                }

            }


            is OnAskForConsentRgpd -> {
                consentManager.askForConsent(event.activity)

            }


            // Replaces the whole state with defaults, which also drops any pending flags.
            ResetState -> uiState.update { MainActivityState() }

            OnHidePaywall -> uiState.update { it.copy(showPaywall = false) }

            // A failed review flow is handled exactly like a rating attempt.
            OnReviewFlowFailed -> onAction(RatingAttempt)

            RatingAttempt -> {
                logEvent(analytics, "in_app_rating_attempt")
                // The dialog is hidden immediately, before the rating date is saved in a
                // coroutine.
                uiState.update { it.copy(isShowRatingDialog = false) }
                viewModelScope.launch {
                    RatingDateSaver(this@MainViewModel)(this)
                }

            }

            is PurchaseInfo -> {
                viewModelScope.launch {
                    // A null activity makes the purchase use billing.product instead. Neither
                    // launch result changes any state.
                    val launchResult = when (event.activity) {
                        null -> billing.launchPremiumPurchase(billing.product)
                        else -> billing.launchPremiumPurchase(event.activity)
                    }
                    when (launchResult) {
                        is Resource.Error -> Unit
                        is Resource.Success -> Unit
                    }
                }
            }
        }
    }


}
