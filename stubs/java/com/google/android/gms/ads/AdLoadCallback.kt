package com.google.android.gms.ads

/** Stand-in for the Mobile Ads SDK's full-screen ad load callback (play-services-ads is not served here). */
abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
