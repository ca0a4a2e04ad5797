package app.report

/** The Crashlytics reporter, [reporting.ErrorReporter]. */
typealias ErrorReporter = reporting.ErrorReporter
