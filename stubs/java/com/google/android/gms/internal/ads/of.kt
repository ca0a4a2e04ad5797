package com.google.android.gms.internal.ads

/** Stand-in for a Google Mobile Ads SDK internal listener (play-services-ads is not served here): an ad event. */
interface of {
    fun notifyAdEvent(s1: String?, i: Int, id: String?, z: Boolean)
}
