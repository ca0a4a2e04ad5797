package com.google.android.gms.internal.ads

/** R8's outlined string building under its shortened name: [k] joins two strings. */
object Lr {
    @JvmStatic
    fun k(first: String?, second: String?): String = first + second
}
