package com.google.android.gms.ads.rewarded

import android.app.Activity

/** Stand-in for the Mobile Ads SDK's rewarded ad (play-services-ads is not served here); the stand-in SDK never loads one. */
abstract class RewardedAd {
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)
}

/** Stand-in for the SDK's reward callback: the user watched the ad to its reward. */
fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward()
}
