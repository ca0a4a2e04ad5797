/*
 * Joins two strings; a null second part is appended as the text "null".
 */
package concat

object StringUtil {
    @JvmStatic
    fun concat(first: String, second: String?): String = first + second
}
