package format

/** R8 outlines of the StringBuilder tails that generated toString methods end with. */
object PropertyFormatter {
    @JvmStatic
    fun finish(builder: StringBuilder, value: String?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Int, suffix: String): String = appendAndBuild(builder, value, suffix)
}
