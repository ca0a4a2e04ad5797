package com.google.android.gms.internal.ads

/** Stand-in for a Google Mobile Ads SDK internal provider (play-services-ads is not served here). */
interface Gw {
    fun zza_3(): Any
}
