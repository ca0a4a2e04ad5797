package strings

/** R8 outline: appends a long and a suffix and builds the string. */
object MathUtils {
    @JvmStatic
    fun appendWithSuffix(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
