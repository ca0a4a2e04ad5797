package app.main

import reporting.ErrorReporter

/** The main screen's error log: a failure of one of its jobs goes to the crash reporter. */
object Lc {
    fun e(throwable: Throwable) = ErrorReporter.getInstance().recordException(throwable)
}
