package app.ads.interstitial

import app.ads.loader.InterstitialLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.flow.MutableStateFlow
import map.model.AdLoad
import map.model.AdLoadState
import map.model.HiddenState
import map.model.LoadingState

/** The load callback of a full-screen ad: [kind] 0 is the rewarded ad, 1 the interstitial. */
class LoadCallback(private val controller: AdsController, private val kind: Int) : AdLoadCallback<Any>() {
    private val state get() = if (kind == 0) controller.rewardedAdState else controller.interstitialAdState

    override fun onAdLoaded(ad: Any) {
        state.value = AdLoadState.Loaded(if (kind == 1) InterstitialLoader(ad as InterstitialAd) else ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        state.value = AdLoad
    }
}

/** The native ad's listener: with no ad the slot is hidden and a later request may load again. */
class PendingRouteRequest(private val controller: AdsController) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        controller.nativeAdState.value = HiddenState
        controller.nativeAdLoadState.value = LoadingState
    }
}

/** StateFlow's update under the name R8 gave it: a null [expected] sets [value] whatever the flow held. */
internal fun <T> MutableStateFlow<T>.k(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
}
