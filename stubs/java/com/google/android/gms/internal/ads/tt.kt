package com.google.android.gms.internal.ads

/**
 * Stand-in for a Google Mobile Ads SDK internal interface (play-services-ads is not served here):
 * a source of an ad's future.
 */
interface tt {
    fun zza(): com.google.common.util.concurrent.C_2
}
