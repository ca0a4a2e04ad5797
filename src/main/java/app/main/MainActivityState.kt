package app.main

import map.model.UserData

/**
 * UI state of the main screen.
 */
public data class MainActivityState(
    val emojiPaywallScreenVersion: Int = 0,
    val isShowPaywallAfterOnBoarding: Boolean = false,
    val userData: UserData? = null,
    val isShowRatingDialog: Boolean = false,
    val isLoading: Boolean = true,
    val askForConsentRGPD: Boolean = false,
    val inAppUpdateData: InAppUpdateModel? = null,
    val showPaywall: Boolean = false,
)
