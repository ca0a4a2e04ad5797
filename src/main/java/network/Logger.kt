package network

import android.util.Log
import com.android.volley.VolleyLog
import java.util.Locale

/** Volley's log: its tag, and Volley's debug switch for debug messages. */
object Logger {
    @JvmStatic
    fun w(format: String, vararg args: Any?) {
        Log.w(VolleyLog.TAG, String.format(Locale.US, format, *args))
    }

    @JvmStatic
    fun d(format: String, vararg args: Any?) = VolleyLog.d(format, *args)
}
