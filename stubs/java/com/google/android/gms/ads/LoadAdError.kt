package com.google.android.gms.ads

/** Stand-in for the Mobile Ads SDK's load error (play-services-ads is not served here). */
class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain)"
}
