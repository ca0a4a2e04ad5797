package paywall

/** What the paywall asks of its view model. */
sealed interface PaywallAction

/** The bottom bar's link to manage the subscription was clicked (the bar opens the link). */
class ManagementURLClicked : PaywallAction

/** The confetti after a purchase has played out. */
class OnConfettiFinished : PaywallAction

/** The offers are being loaded. */
data object InitLoadLambda : PaywallState()
