package U9

/** Kotlin's string helpers under the name R8 gave them. */
object g_2 {
    /** String.replace(old, new): every occurrence of [old] in [text] becomes [new]. */
    @JvmStatic
    fun S(text: String, old: String, new: String): String = text.replace(old, new)
}
