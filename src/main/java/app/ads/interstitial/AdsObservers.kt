package app.ads.interstitial

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Ads may load once consent allows requesting them: it sets [AdsController.adsLoaded]. */
class ConsentStateObserver(
    private val controller: AdsController,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.consentManager._canRequestAds.collect { canRequestAds ->
            controller.adsLoaded.set(canRequestAds)
        }
    }
}

/** Premium users get no ads: [AdsController.isAdsRemoved] follows the premium status. */
class PremiumStateObserver(
    private val controller: AdsController,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.billingRepository.premiumStatus.collect { premium ->
            controller.isAdsRemoved = premium
        }
    }
}
