package com.google.android.gms.internal.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import V5.F0_2
import V5.a1_2

/*
 * Stand-ins for the Mobile Ads SDK's internals under the names R8 gave them (play-services-ads is
 * not served here). No ad server can be reached, so every load ends, on the main thread, in the
 * SDK's "no fill" failure.
 */

internal fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")

/** A flag of the SDK's, off by default. */
class AdFlag(private val default: Any) {
    fun n(): Any = default
}

/** The SDK's flags. */
object T7_2 {
    @JvmField
    val kb = AdFlag(false)

    /** Retry the signal WebView's initialisation after a failure: off. */
    @JvmField
    val M9 = AdFlag(false)

    /** How many times the signal WebView's initialisation is retried. */
    @JvmField
    val N9 = AdFlag(3)

    /** Keep the overlay's first token (don't replace it): off. */
    @JvmField
    val Ab = AdFlag(false)

    /** Loads the flags for [context]; the stand-in keeps the defaults. */
    @JvmStatic
    fun a(context: Context) {}
}

object t8 {
    @JvmField
    val c = AdFlag(false)

    /** Load ads on the background executor: off. */
    @JvmField
    val j = AdFlag(false)
}

/** The native-ad-loaded listener of an ad loader. */
class x9_2(@JvmField val listener: (NativeAd) -> Unit, @JvmField val kind: Int)

/** A native ad loader's options. */
class O8_2(
    val version: Int, val returnUrlsForImageAssets: Boolean, val imageOrientation: Int,
    val requestMultipleImages: Boolean, val adChoicesPlacement: Int, val videoOptions: Any?,
    val requestCustomMuteThisAd: Boolean, val mediaAspectRatio: Int, val swipeGestureDirection: Int,
    val tapsAllowed: Boolean, val swipeToClickMode: Int,
)

/** The ad loader's delegate: it takes the listeners and options, then loads. */
class AdLoaderService {
    private var adListener: a1_2? = null

    fun b1(listener: x9_2) {}

    fun J0(listener: a1_2) {
        adListener = listener
    }

    fun P(options: O8_2) {}

    /** Loads a native ad for [request]. */
    fun E(request: F0_2) {
        val listener = adListener ?: return
        Handler(Looper.getMainLooper()).post { listener.listener.onAdFailedToLoad(noFill()) }
    }
}

/** Loads a full-screen ad (interstitial or rewarded). */
object cd {
    @JvmStatic
    fun a(context: Context, adUnitId: String, request: Q5.f_2, callback: AdLoadCallback<*>) {
        Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(noFill()) }
    }
}
