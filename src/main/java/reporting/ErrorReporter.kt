package reporting

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's Crashlytics reporter: breadcrumbs and caught exceptions go to Firebase Crashlytics, or
 * to logcat while Firebase has no app set up (no google-services values, as in this build).
 */
class ErrorReporter private constructor() {
    private val crashlytics: FirebaseCrashlytics?
        get() = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        }

    fun log(message: String) {
        crashlytics?.log(message) ?: Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        crashlytics?.recordException(throwable) ?: Log.w(TAG, throwable)
    }

    fun report(throwable: Throwable) = recordException(throwable)

    fun recordError(throwable: Throwable) = recordException(throwable)

    companion object {
        private const val TAG = "ErrorReporter"
        private val shared = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = shared

        @JvmStatic
        fun instance(): ErrorReporter = shared

        @JvmStatic
        fun get(): ErrorReporter = shared

        @JvmStatic
        fun logger(): ErrorReporter = shared
    }
}
