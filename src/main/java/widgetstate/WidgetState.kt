package widgetstate

import app.location.LocationServiceData
import map.model.MockLocation
import map.model.MockMode
import render.RenderState

typealias WidgetState = RenderState

/** Nothing to show: only the widget's background. */
object EmptyState : WidgetState

/** The state is being read: a spinner. */
object InitialState : WidgetState

/** The widget is a premium feature: a banner that opens the paywall. */
object PremiumRequiredState : WidgetState

/** Location or mock-location permission is missing: a banner that opens the app. */
object PermissionRequiredState : WidgetState

/** The play/stop row for [status]. */
data class ReadyState(val status: MockStatus) : WidgetState

/** The running mock [mode] ([MockMode.None] when none runs) and the [data] the play button starts. */
data class MockStatus(val mode: MockMode, val data: LocationServiceData)

/** The widget's names for the data's location and the location's title. */
val LocationServiceData.location: MockLocation get() = mockLocation
val MockLocation.title: String? get() = address
