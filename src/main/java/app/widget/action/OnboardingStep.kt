package app.widget.action

/** The reset view model's name for the reset-GPS step. */
typealias OnboardingStep = app.gps.step.PendingKind
