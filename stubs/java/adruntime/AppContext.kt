package adruntime

import android.util.Log

/** Stand-in for the Mobile Ads SDK's runtime (play-services-ads is not served here): its error reporter logs. */
class AppContext private constructor() {
    @JvmField val errorReporter = ErrorReporter()

    class ErrorReporter {
        fun report(where: String, error: Throwable) {
            Log.e("AdsRuntime", where, error)
        }
    }

    companion object {
        @JvmField val instance = AppContext()
    }
}
