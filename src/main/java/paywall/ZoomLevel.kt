package paywall

/** The event sent as the paywall's confetti animation moves: it has played out. */
val ZoomLevel = OnConfettiFinished()
