package S7

import reporting.ErrorReporter

/** Crashlytics' entry point as the map helpers name it: [a] gives the reporter, [c] records an exception. */
class b_2 private constructor() {
    fun c(error: Throwable) = ErrorReporter.getInstance().recordError(error)

    companion object {
        @JvmStatic
        fun a() = b_2()
    }
}
