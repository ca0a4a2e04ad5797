package paywall

import android.net.Uri

/** The user is premium already: the paywall links to the store page that manages the subscription (null when RevenueCat gave none). */
data class ManagementUrlResult(val managementUrl: Uri?) : PaywallState()
