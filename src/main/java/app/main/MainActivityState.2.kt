/*
 * Holds one immutable snapshot of the main screen's state; updates replace it with a copy, as
 * InAppUpdateCollector does in a compare-and-set loop.
 */
package app.main

import com.zalnorio.fakegps.features.common.data.model.InAppUpdateModel
import model.ThemeMode
import map.model.UserData

data class MainActivityState(
    val emojiPaywallScreenVersion: Int = 0,
    val isShowPaywallAfterOnBoarding: Boolean = true,
    val userData: UserData = UserData(
        isPremium = false,
        isOnboardingFinished = false,
        isPermissionsGranted = true,
        showRateApp = true,
        theme = ThemeMode.LIGHT,
        personalizedAds = true,
        enableDevelopOptions = false,
        enabledIncognitoKeyboard = false,
    ),
    val isShowRatingDialog: Boolean = false,
    val isLoading: Boolean = true,
    val askForConsentRGPD: Boolean = false,
    val inAppUpdateData: InAppUpdateModel? = null,
    val showPaywall: Boolean = false,
)
