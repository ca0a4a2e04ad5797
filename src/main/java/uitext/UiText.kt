package uitext

import android.content.Context

/** A text to show, resolved against a context when it is shown. */
sealed interface UiText {
    fun asString(context: Context): String
}

/** A string resource, formatted with [args]. */
class StringResourceText(private val id: Int, private val args: Array<Any>) : UiText {
    override fun asString(context: Context): String = context.getString(id, *args)
}
