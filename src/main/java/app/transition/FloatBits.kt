package app.transition

/** R8 outlines of string concatenation and hash mixing. */
object FloatBits {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun join(first: String, second: String): String = first + second

    /** (hash + the hash of [value]) * [multiplier], one step of a generated hashCode. */
    @JvmStatic
    fun mixHash(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
