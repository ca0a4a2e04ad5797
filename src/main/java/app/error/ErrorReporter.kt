package app.error

/** The Crashlytics reporter, [reporting.ErrorReporter]. */
typealias ErrorReporter = reporting.ErrorReporter
