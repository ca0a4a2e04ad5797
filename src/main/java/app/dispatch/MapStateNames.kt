/*
 * Extension members that let the map screen's dispatcher read and rebuild MapUiState and read its
 * events and preferences, and that call the logger and ads controller by its own names. Each one
 * only reads a member or forwards to one, so none keeps state of its own. Note that mode ignores
 * the update's contents and is always JoystickMode.
 */
package app.dispatch

import app.ads.interstitial.AdsController
import com.zalnorio.fakegps.features.common.data.model.Location
import app.mocklocation.FavoriteMapClicked
import app.mocklocation.MapUiState
import app.mocklocation.OnJoystickUpdate
import app.telemetry.EventLogger
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.AnalyticsTarget
import map.model.FavoriteModel
import map.model.UserMockPreferences
import navigation.BottomNavItem
import navigation.JoystickMode

// The names the merged dispatcher (EventDispatchFunction, kind 2) gives the map screen's state,
// events and services.

val MapUiState.activeMockType get() = mockTypeInService

/**
 * Each parameter defaults to the current value of the field it renames, so copy(speed = 20.0)
 * gives a state in which only routeSpeedInKmPerHour has changed, to 20.0. The inner call resolves
 * to the member copy by the real field names. this. is needed for isConfirmDialogVisible because
 * the parameter shadows the field.
 */
fun MapUiState.copy(
    mockMode: BottomNavItem = currentUiBottomNavItem,
    placeDetailStatus: AddressFetchState? = requestStateFetchAddressPosition,
    isPermissionScreenVisible: Boolean = isStepByStepPermissionDialogOpen,
    isHistoryVisible: Boolean = isSearchScreenOpen,
    pendingMockMode: BottomNavItem? = isShowDialogServiceActiveInOtherScreen,
    speed: Double = routeSpeedInKmPerHour,
    isFirstMockDialogVisible: Boolean = isShowDialogFirstMock,
    isConfirmDialogVisible: Boolean = this.isConfirmDialogVisible,
    confirmTarget: AddressModel? = isShowDialogConfirmDeleteAddressHistory,
    pendingItem: FavoriteModel? = isShowDialogCreateFavorite,
) = copy(
    currentUiBottomNavItem = mockMode, requestStateFetchAddressPosition = placeDetailStatus,
    isStepByStepPermissionDialogOpen = isPermissionScreenVisible, isSearchScreenOpen = isHistoryVisible,
    isShowDialogServiceActiveInOtherScreen = pendingMockMode, routeSpeedInKmPerHour = speed,
    isShowDialogFirstMock = isFirstMockDialogVisible, isConfirmDialogVisible = isConfirmDialogVisible,
    isShowDialogConfirmDeleteAddressHistory = confirmTarget, isShowDialogCreateFavorite = pendingItem,
)

/** A favourite's marker as an address at its coordinates. */
val FavoriteMapClicked.address get() = AddressModel(null, "", "", "", Location(latitude, longitude))

/**
 * Returns the stored lastMockLocation unchanged, with no fallback when it is empty.
 */
val UserMockPreferences.location get() = lastMockLocation

/** The joystick moves in joystick mode. */
val OnJoystickUpdate.mode: BottomNavItem get() = JoystickMode

/**
 * Sends only the event name and its target, and attaches no parameters to the event.
 */
fun EventLogger.log(name: String, target: AnalyticsTarget) = logEventWithoutParams(name, target)

/** Loads the interstitial shown when a route plays. */
fun AdsController.prepare() = loadInterstitialAd()
