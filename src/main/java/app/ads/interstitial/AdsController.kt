/*
 * Builds and issues ad requests for the native, rewarded and interstitial formats, and exposes
 * each format's progress through its own S.b state holder. Construction passes a consent observer
 * and a premium observer, both given this controller, to H_2.m with externalScope. Each load
 * method reads its format's state and sets a busy value before the request goes out, so a second
 * call made while a request is pending is ignored. Results are left to objects built with this
 * controller (PendingRouteRequest, LoadCallback).
 */
package app.ads.interstitial

import N6.k1_2
import V5.E0_2
import V5.F0_2
import V5.a1_2
import V5.f1_2
import W9.D_2
import W9.H_2
import Z9.S
import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import app.premium.PremiumEntitlementTracker
import app.telemetry.ConfigFetcher
import com.zalnorio.fakegps.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.O8_2
import com.google.android.gms.internal.ads.T7_2
import com.google.android.gms.internal.ads.cd
import com.google.android.gms.internal.ads.t8
import com.google.android.gms.internal.ads.x9_2
import java.util.concurrent.atomic.AtomicBoolean
import map.model.AdLoad
import map.model.AdLoadIdle
import map.model.AdLoadState
import map.model.HiddenState
import map.model.LoadingState
import map.model.ShowingState

/**
 * Holds one observable state per ad format. Every load here needs adsLoaded to be set and
 * isAdsRemoved to be false.
 */
class AdsController(
    val context: Context,
    externalScope: D_2,
    val consentManager: ConsentManager,
    val billingRepository: PremiumEntitlementTracker,
    val firebaseRemoteConfig: ConfigFetcher,
) {
    /**
     * Set to the inflated native layout as soon as the request is issued, before any ad has
     * arrived; stays null until loadAds first passes its guard.
     */
    var adView: View? = null

    val adsLoaded = AtomicBoolean(false)
    /**
     * Starts true, so every load is skipped until something sets it to false.
     */
    var isAdsRemoved = true

    val nativeAdState = S.b<Any>(LoadingState)
    val nativeAdLoadState = S.b<Any>(LoadingState)

    val appOpenState = S.b<AdLoadState>(AdLoadIdle)

    val interstitialAdState = S.b<AdLoadState>(AdLoadIdle)

    val rewardedAdState = S.b<AdLoadState>(AdLoadIdle)

    val purchaseState = S.b<AdLoadState>(AdLoadIdle)
    val bannerState = S.b<AdLoadState>(AdLoadIdle)

    init {
        H_2.m(externalScope, null, ConsentStateObserver(this, null), 3)
        H_2.m(externalScope, null, PremiumStateObserver(this, null), 3)
    }

    fun loadAds() {
        // Setting ShowingState first makes any later call return at once, so the native request
        // runs at most once until nativeAdLoadState is moved back to another value, such as its
        // starting LoadingState.
        if (nativeAdLoadState.value != ShowingState && nativeAdLoadState.value != HiddenState && adsLoaded.get() && !isAdsRemoved) {
            nativeAdLoadState.k(null, ShowingState)
            val layoutId = R.layout.native_ads
            val nativeAds = LayoutInflater.from(context).inflate(layoutId, null, false)
            val layout = nativeAds.findViewById<TemplateView>(R.id.ads_dialog_ads_pdf)
            val loc = context.getString(R.string.admob_native_loading_location)
            val adLoaderBuilder = Q5.d_2(context, loc)
            val loaderService = adLoaderBuilder.b
            // Each setup step swallows RemoteException on its own, so one failing step does not
            // stop the loader from being built and the request from being sent.
            try {
                // layout is used null-safely: if the inflated view lacks that id, an arriving ad
                // is dropped.
                loaderService.b1(x9_2({ nativeAd -> layout?.setNativeAd(nativeAd) }, 1))
            } catch (e: RemoteException) {
            }
            try {
                loaderService.J0(a1_2(PendingRouteRequest(this)))
            } catch (e: RemoteException) {
            }
            try {
                loaderService.P(O8_2(4, false, -1, false, 1, null, false, 0, 0, false, 0))
            } catch (e: RemoteException) {
            }
            val adLoader = adLoaderBuilder.a()
            val builder = E0_2()
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val request = F0_2(builder)
            val loaderContext = adLoader.a
            T7_2.a(loaderContext)
            // Either hand the load to the background executor or issue it directly.
            if (t8.c.n() as Boolean && V5.s_2.d.c.a(T7_2.kb) as Boolean) {
                Z5.b_2.b.execute(k1_2(3, adLoader, request, false))
            } else {
                try {
                    adLoader.b.E(f1_2.a(loaderContext, request))
                } catch (e: RemoteException) {
                }
            }
            adView = nativeAds
        }
    }

    fun loadRewardedAd() {
        val value = rewardedAdState.value
        // Only AdLoad and AdLoadIdle let a request start, so calls made while the state is Loading
        // or any other value do nothing; if ads are removed, the state is left untouched.
        if ((value == AdLoad || value == AdLoadIdle) && adsLoaded.get()) {
            if (!isAdsRemoved) {
                rewardedAdState.value = AdLoadState.Loading
                // The last argument, 0 here and 1 in requestInterstitialAd, is the only difference
                // between the two callbacks.
                cd.a(
                    context,
                    "ca-app-pub-0000000000000000/1111111111",
                    Q5.f_2(Q2.d_2(5)),
                    LoadCallback(this, 0)
                )
            }
        }
    }

    fun requestInterstitialAd() {
        val value = interstitialAdState.value
        if ((value == AdLoad || value == AdLoadIdle) && adsLoaded.get()) {
            if (!isAdsRemoved) {
                interstitialAdState.value = AdLoadState.Loading
                val
                        id2 = "ca-app-pub-0000000000000000/2222222222"
                cd.a(
                    context,
                    id2,
                    Q5.f_2(Q2.d_2(5)),
                    LoadCallback(this, 1)
                )
            }
        }
    }

    /** Requests an interstitial (see [requestInterstitialAd]); fails with "Not init" while ads may not load yet. */
    fun loadInterstitialAd(): Result<Unit> {
        // Success only means adsLoaded was true; it is also returned when isAdsRemoved or a busy
        // interstitialAdState makes requestInterstitialAd skip the request.
        if (!adsLoaded.get()) return Result.failure(IllegalStateException("Not init"))
        requestInterstitialAd()
        return Result.success(Unit)
    }
}
