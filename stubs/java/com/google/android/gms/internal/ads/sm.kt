package com.google.android.gms.internal.ads

/**
 * Stand-in for the obfuscated base of the floating bubble's window (the floating-bubble library is
 * not served here): its window layout parameters [d], applied again by [c].
 */
interface sm {
    val d: Any?
    fun c()
}
