/*
 * Forwards verbose log calls unchanged to Volley's own `VolleyLog.v`.
 */
package network

/** Volley's log. */
object VolleyLog {
    @JvmStatic
    fun v(format: String, vararg args: Any?) = com.android.volley.VolleyLog.v(format, *args)
}
