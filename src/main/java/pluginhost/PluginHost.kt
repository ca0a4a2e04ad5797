package pluginhost

import android.content.Context

/** A host that keeps the plugins registered with it, in order. */
class PluginHost(val context: Context) {
    val plugins: MutableList<Any> = mutableListOf()
}
