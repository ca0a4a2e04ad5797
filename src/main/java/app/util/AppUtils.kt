package app.util

/** The logging holder under the name the onboarding view model imports. */
typealias AppUtils = app.ui.util.AppUtils
