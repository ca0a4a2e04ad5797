package com.google.android.gms.ads

/** Stand-in for the Mobile Ads SDK's ad listener (play-services-ads is not served here). */
abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
