package app.mock

import android.content.Intent
import app.mocklocation.PreferenceUpdate
import com.google.android.gms.maps.model.LatLng
import map.model.AddressModel
import map.model.FavoriteModel
import map.model.MockLocation

// The map screen's events as the merged dispatcher (app.dispatch.EventDispatchFunction, kind 2)
// names them; MapViewModel.onEvent hands them to it.

typealias MapEvent = app.mocklocation.PreferenceUpdate
typealias OnChangeSearchText = app.mocklocation.OnChangeSearchText

/** The permission walkthrough: open it, open the search history instead, close it ([source] is logged). */
object OpenPermissionScreen : PreferenceUpdate
object OpenPermissionScreenNone : PreferenceUpdate
data class ClosePermissionScreen(val source: String) : PreferenceUpdate

/** Start the mock of the selected tab, or ask to switch to the running one. */
object StartMockClicked : PreferenceUpdate
object DismissModeRequest : PreferenceUpdate
object OpenDeveloperSettings : PreferenceUpdate

data class SaveFavoriteClicked(val favorite: FavoriteModel) : PreferenceUpdate
data class DeleteFavoriteClicked(val favorite: FavoriteModel) : PreferenceUpdate
data class AddressHistoryAction(val address: AddressModel) : PreferenceUpdate

/** The in-app joystick's direction (degrees, null at rest) and power. */
data class OnJoystickMove(val input: Pair<Float?, Float>?) : PreferenceUpdate

/** The route's playback: play, stop, resume, the speed panel and its speed (km/h). */
object PlayClicked : PreferenceUpdate
object StopClicked : PreferenceUpdate
object ResumeClicked : PreferenceUpdate
object RefreshClicked : PreferenceUpdate
data class RouteAction(val routeId: Long) : PreferenceUpdate
object ShowSpeedPanel : PreferenceUpdate
object HideSpeedPanel : PreferenceUpdate
data class SpeedChanged(val speed: Double) : PreferenceUpdate

/** A timer that ends the mock: pick it ([value] minutes preset), or choose a duration in ms (null closes). */
data class ShowTimerPicker(val value: Int?) : PreferenceUpdate
data class TimerSelected(val duration: Number?) : PreferenceUpdate

object FirstMockDialogConfirmed : PreferenceUpdate
data class ShareClicked(val location: MockLocation) : PreferenceUpdate
data class MarkerAction(val latLng: LatLng) : PreferenceUpdate

/** The history entry's delete dialog: show it for [target], its answer (null target closes). */
data class ShowConfirmDialog(val target: AddressModel?) : PreferenceUpdate
data class ConfirmDialogResult(val target: AddressModel?) : PreferenceUpdate

/** The new favourite's dialog: show it for [item], its answer (null item closes). */
data class ShowItemDialog(val item: FavoriteModel?) : PreferenceUpdate
data class ItemDialogResult(val item: FavoriteModel?) : PreferenceUpdate

object ShowInfoDialog : PreferenceUpdate
object HideInfoDialog : PreferenceUpdate
data class ExternalAction(val intent: Intent) : PreferenceUpdate
object DismissAlert : PreferenceUpdate
