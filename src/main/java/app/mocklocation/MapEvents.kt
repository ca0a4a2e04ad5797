package app.mocklocation

import android.app.Activity
import map.model.AddressModel
import map.model.CircleRadius
import map.model.FavoriteModel

/** What the map screen sends to [MapViewModel.onEvent]. */
interface PreferenceUpdate

typealias MapEvent = PreferenceUpdate

// The names the screen's callbacks give the events.
typealias SessionItem = OnClickBottomNav
typealias AddressRecord = OnClickAddressSearchScreen
typealias AddressSummary = OnClickOpenDeleteAddressHistory
typealias OpenDeleteAddressHistoryAction = OnClickOpenDeleteAddressHistory
typealias TextValue = OnChangeSearchText
typealias BooleanValue = FavoriteShowOnMapChanged
typealias RouteSummary = OnOpenDialogDeleteFavorite
typealias RouteDetail = OnUpdateDataDialogCreateFavorite
typealias PlaceItem = OnJoystickUpdate
typealias FloatValue = SpeedRouteChanged
typealias MapClickAction = OnLongClickMap

val BooleanValue.value get() = isShowOnMap
fun FloatValue(speedInKmPerHour: Float) = SpeedRouteChanged(speedInKmPerHour.toDouble())

/** The radius chooser's event (OnChangeRadius is sent as one). */
data class CircleRadiusUpdate(val radius: CircleRadius) : PreferenceUpdate

/** Starts the mock of the selected tab at the chosen point; [activity] shows the interstitial ad. */
class StartLocation(val activity: Activity?) : PreferenceUpdate

/** Stops the running mock. */
object ClearSelection : PreferenceUpdate

/** Saves the favourite of the create dialog. */
data class SaveFavoriteEvent(val favorite: FavoriteModel) : PreferenceUpdate

/** Deletes the address history entry of the confirm dialog, or closes it (null). */
data class ConfirmDeleteAction(val address: AddressModel?) : PreferenceUpdate

/** The first-mock dialog is closed. */
object ApplicationMockState : PreferenceUpdate

/** The favourites' dialogs: create (or close the limit dialog), delete. */
data class LocationRequest(val favorite: FavoriteModel?) : PreferenceUpdate
data class MapReset(val favorite: FavoriteModel?) : PreferenceUpdate

/** Closes the overlay joystick's dialog, the joystick speed's premium dialog, the search limit's dialog. */
object JoystickEvent : PreferenceUpdate
object JoystickSpeedEvent : PreferenceUpdate
object FetchAddressEvent : PreferenceUpdate

/** Opens and closes the favourites' sheet. */
object ShowFavorites : PreferenceUpdate

/** Opens the search screen, closes it. */
data class OpenDetails(val address: AddressModel?) : PreferenceUpdate
object NavigateBack : PreferenceUpdate

/** The "service active in another tab" dialog: close it, or switch to the running tab. */
object DismissDialog : PreferenceUpdate
object ConfirmSelection : PreferenceUpdate

/** Opens and closes the permission walkthrough. */
object FetchLocation : PreferenceUpdate
object RefreshState : PreferenceUpdate

/** The overlay joystick is about to show over other apps: a free user watches a rewarded ad first. */
object ShowOverlapsAd : PreferenceUpdate

/** The overlay's unlock dialog asks for the rewarded ad. */
object LoadOverlapsAd : PreferenceUpdate

/** The location permission's state: the map shows the position with it, the walkthrough opens without it. */
data class PermissionStatus(val isGranted: Boolean) : PreferenceUpdate

/** The map's location icon: whether the position can show. */
data class MapIconAction(val hasLocation: Boolean) : PreferenceUpdate

/** A favourite was chosen in the favourites' sheet. */
object FavoriteSelected : PreferenceUpdate

/** The permissions are there: the mock starts. */
val InitLoadLambda = StartLocation(null)
