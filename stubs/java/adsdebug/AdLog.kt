package adsdebug

import android.util.Log

/** Stand-in for the Google Mobile Ads SDK's internal log (play-services-ads is not served here). */
object AdLog {
    @JvmStatic
    fun info(message: String) {
        Log.i("Ads", message)
    }
}
