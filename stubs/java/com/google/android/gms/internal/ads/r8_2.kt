package com.google.android.gms.internal.ads

/**
 * Stand-in for a Google Mobile Ads SDK flag holder (play-services-ads is not served here):
 * [a] is the flag that allows updating debug logging, off as the SDK ships it.
 */
object r8_2 {
    class Flag(private val value: Boolean) {
        fun n(): Any = value
    }

    @JvmField
    val a = Flag(false)
}
