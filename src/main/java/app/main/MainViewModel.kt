/*
 * Hilt view model that holds the repositories and managers which the main-screen helper classes
 * reach into, plus the state they share.
 */
package app.main

import androidx.lifecycle.ViewModel
import preferences.PreferencesRepository
import app.premium.PremiumEntitlementTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("SpellCheckingInspection")
@HiltViewModel
class MainViewModel
    @Inject
    constructor(
        val preferences: PreferencesRepository,
        val consentManager: ConsentManager,
        val analytics: FirebaseAnalyticsWrapper,
        val billing: PremiumEntitlementTracker,
        val remoteConfig: RemoteConfigRepository,
        val interstitialAds: InterstitialAdManager,
    ) : ViewModel() {
        // Mutable screen state that starts from MainActivityState defaults; helpers change it
        // through copy, so fields they do not touch survive.
        val stateFlow = MutableStateFlow(MainActivityState())

        // SettingsCombiner flips this on its first call, so the delayed loading update launches
        // only once.
        var isReady: Boolean = false
    }
