package adutil

import android.util.Log
import com.google.android.gms.internal.ads.Ud
import java.util.concurrent.Executor

/** Stand-in for the Mobile Ads SDK's executors (play-services-ads is not served here). */
object AdExecutors {
    @JvmField val background: Executor = Ud.a
}

/** Stand-in for the Mobile Ads SDK's logger. */
object SdkLogger {
    @JvmStatic
    fun debug(message: String) {
        Log.d("Ads", message)
    }
}
