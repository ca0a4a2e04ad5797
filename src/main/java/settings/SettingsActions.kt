package settings

import app.settings.ConsentAcceptEvent
import app.settings.ConsentDismissEvent
import app.settings.ConsentEvent
import app.settings.ConsentFormEvent
import app.settings.ConsentRetryEvent
import app.settings.ConsentUpdateEvent

/**
 * The settings screen's clicks that send a fixed value: 3 to 5 close the theme, map type and unit
 * sheets without a choice, 7 to 9 open them, and 6, 10 and 11 navigate to the paywall, the GPS
 * reset and the privacy policy. (`app.route.NavigationCallbacks` is the same merged class with
 * more cases, but it sends ConsentDismissEvent for 7 and ConsentRetryEvent for 8, while the
 * settings view model opens the theme sheet on ConsentRetryEvent and the unit sheet on
 * ConsentDismissEvent: here 7, the theme row, opens the theme sheet. Make one side agree before
 * this becomes an alias of it.)
 */
class SettingsActions(private val callback: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callback(
        when (kind) {
            3 -> ConsentFormEvent(null)
            4 -> ConsentEvent(null)
            5 -> ConsentUpdateEvent(null)
            6 -> "paywall/Settings"
            7 -> ConsentRetryEvent
            8 -> ConsentDismissEvent
            9 -> ConsentAcceptEvent
            10 -> "reset_gps"
            else -> "privacy_policy"
        }
    )
}
