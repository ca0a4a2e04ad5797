package app.gps.onboarding

/** The reset state's name for the reset-GPS step. */
typealias OnboardingStep = app.gps.step.PendingKind
