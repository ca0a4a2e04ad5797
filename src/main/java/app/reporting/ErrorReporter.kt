package app.reporting

/** The Crashlytics reporter under the name Java callers give it: it hands out [reporting.ErrorReporter]. */
object ErrorReporter {
    @JvmStatic
    fun getInstance(): reporting.ErrorReporter = reporting.ErrorReporter.getInstance()

    @JvmStatic
    fun instance(): reporting.ErrorReporter = reporting.ErrorReporter.getInstance()
}
