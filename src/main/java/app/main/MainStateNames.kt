package app.main

import map.model.AppSettings
import map.model.UserData
import model.ThemeMode

// The main screen's state under the names its effects and the navigation graph read.

/** Whether onboarding is done; true until the preferences have loaded, so nothing opens it early. */
val UserData?.isFinishedOnboarding: Boolean get() = this?.isFinishedOnBoarding ?: true

/** The onboarding flag the onboarding effect is keyed on: null until the preferences have loaded. */
val UserData?.showRateApp: Boolean? get() = this?.isFinishedOnBoarding

/** The chosen theme; the system's until the preferences have loaded. */
val UserData?.theme: ThemeMode get() = this?.appTheme ?: ThemeMode.SYSTEM

val MainActivityState.paywallBottomSheetState: Boolean get() = showPaywall

val MainActivityState.showRatingBottomSheet: Boolean get() = isShowRatingDialog

val MainActivityState.isPremium: Boolean get() = userData?.isPremium ?: isPurchased

/** The settings the map screen is shown with. */
val MainActivityState.settings: AppSettings
    get() = AppSettings(
        isEnabled = isJoystickVisible,
        primaryOption = userData?.showFavoritesOnMap ?: true,
        secondaryOption = userData?.showMapsInSatelliteMode ?: false,
        tertiaryOption = userData?.isImperialUnit ?: false,
    )
