/*
 * Folds the latest counter, user data, subscription flag and theme flag into a copy of the screen
 * state, and on the first call launches the delayed loading update.
 */
package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import map.model.UserData

public class SettingsCombiner(private val viewModel: MainViewModel) {
    public fun combine(
        currentState: MainActivityState,
        counter: Int,
        userData: UserData,
        isSubscribed: Boolean,
        darkTheme: Boolean,
    ): MainActivityState {
        if (!viewModel.isReady) {
            viewModel.isReady = true
            // Passes the onboarding-finished flag as ThemeDelayUpdater's isPremium, which picks
            // its 200 ms or 500 ms delay.
            viewModel.viewModelScope.launch {
                ThemeDelayUpdater(userData.isFinishedOnBoarding, viewModel)(this)
            }
        }

        return currentState.copy(
            emojiPaywallScreenVersion = counter,
            isShowPaywallAfterOnBoarding = darkTheme,
            userData =
                UserData(
                    isPremium = isSubscribed,
                    isFirstOpen = userData.isFirstOpen,
                    isFirstMockLocation = userData.isFirstMockLocation,
                    isFinishedOnBoarding = userData.isFinishedOnBoarding,
                    appTheme = userData.appTheme,
                    showFavoritesOnMap = userData.showFavoritesOnMap,
                    showMapsInSatelliteMode = userData.showMapsInSatelliteMode,
                    isImperialUnit = userData.isImperialUnit,
                ),
        )
    }
}
