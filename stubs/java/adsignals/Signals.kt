package adsignals

import android.util.Pair
import com.google.android.gms.internal.ads.tl

/** Stand-in for the Mobile Ads SDK's overlay bridge (play-services-ads is not served here). */
interface Bridge

/** Stand-in for the Mobile Ads SDK's event reporting: hands an event and its parameters to the logger. */
object EventReporter {
    @JvmStatic
    fun report(logger: tl, event: String, vararg params: Pair<String, out String?>?) {
        logger.a(event, params.filterNotNull().associate { it.first to it.second })
    }
}
