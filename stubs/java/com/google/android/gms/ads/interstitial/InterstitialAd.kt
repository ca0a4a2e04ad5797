package com.google.android.gms.ads.interstitial

import android.app.Activity

/** Stand-in for the Mobile Ads SDK's interstitial ad (play-services-ads is not served here); the stand-in SDK never loads one. */
abstract class InterstitialAd {
    abstract fun show(activity: Activity)
}
