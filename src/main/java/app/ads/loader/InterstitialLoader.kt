package app.ads.loader

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.cd

/** A loaded interstitial, ready to be shown once. */
class InterstitialLoader(private val ad: InterstitialAd) {
    fun show(activity: Activity) {
        ad.show(activity)
    }

    companion object {
        /** Loads an interstitial (the SDK's InterstitialAd.load); [callback] gets it or the failure. */
        fun load(context: Context, adUnitId: String, request: Q5.f_2, callback: AdLoadCallback<*>) =
            cd.a(context, adUnitId, request, callback)
    }
}
