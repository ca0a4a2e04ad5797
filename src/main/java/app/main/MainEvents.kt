package app.main

/** The main screen's state under the name its effects use. */
typealias MainUiState = MainActivityState

/** The consent request event under the spelling its senders use. */
typealias OnAskForConsentRgpd = OnAskForConsentRGPD

/** Onboarding ended: log it and save it. */
object EmptyValue : MainEvent()

/** Leaves the state as it is (a fresh copy). */
object ResetState : MainEvent()

/** The user was asked for a rating: hide the dialog and remember the date. */
object RatingAttempt : MainEvent()

/** The paywall was opened: clear the flag that opens it. */
object OnHidePaywall : MainEvent()

/** Play's review flow failed: counts as an attempt. */
object OnReviewFlowFailed : MainEvent()
