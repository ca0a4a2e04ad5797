package app.ui.shadow

/** The Crashlytics reporter, [reporting.ErrorReporter]. */
typealias ErrorReporter = reporting.ErrorReporter
