package providers

import android.content.Context

/** Hands out the context it was made with. */
class ContextProvider(private val context: Context) {
    fun get(): Context = context
}
