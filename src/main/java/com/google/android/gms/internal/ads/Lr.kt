package com.google.android.gms.internal.ads

/** R8's outlined string building under its shortened name: [k] joins two strings. */
object Lr {
    @JvmStatic
    fun k(first: String?, second: String?): String = first + second

    /** Appends [value] and [suffix] to [builder]: "name=" + value + ")". */
    @JvmStatic
    fun n(builder: StringBuilder, value: Boolean, suffix: String): String = builder.append(value).append(suffix).toString()

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun i(value: Int, prefix: String): String = prefix + value
}
