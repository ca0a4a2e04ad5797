package app.main

import com.zalnorio.fakegps.features.common.data.model.InAppUpdateModel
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
    val isOnBoarding: Boolean = false,
    val isPurchased: Boolean = false,
    val isActivate: Boolean = false,
    val isPendingJoystickModePerformClicked: Resource<Boolean> = Resource.Success(false),
    val isPendingCoinActionPerformClicked: Resource<Boolean> = Resource.Success(false),
    val isPendingRouteWithInputSpecificViewPerformClicked: Resource<Boolean> = Resource.Success(false),
    val isJoystickVisible: Boolean = true,
)
