package app.ads.loader

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd

/** A loaded interstitial, ready to be shown once. */
class InterstitialLoader(private val ad: InterstitialAd) {
    fun show(activity: Activity) {
        ad.show(activity)
    }
}
