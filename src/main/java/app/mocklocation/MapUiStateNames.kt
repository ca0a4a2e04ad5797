/*
 * Renames the screen state's fields for the view model's jobs, using read-only extension
 * properties and a copy overload whose parameters default to the current values and map onto the
 * real fields. A MutableStateFlow setter and a BrideNiaState copy overload follow the same
 * renaming pattern. Two more properties expose a route's polyline and a slider's finish callback.
 * None of these keep any state of their own.
 */
package app.mocklocation

import android.view.View
import app.route.BrideNiaState
import app.editor.ItineraryError
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import map.model.LoadingStatus
import app.location.MapControlsState
import com.google.android.gms.maps.model.LatLng
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.MutableStateFlow
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.AdLoadState
import map.model.FavoriteModel
import map.model.JoystickSetting
import map.model.MockConfig
import map.model.MockType
import mapui.MapUiModel
import navigation.BottomNavItem

// The names the view model's jobs give the screen state's fields.

val MapUiState.mockType get() = mockTypeInService
/**
 * mapMode and selectedBottomNavItem read the same field, so the map mode and the selected tab can
 * never differ.
 */
val MapUiState.mapMode get() = currentUiBottomNavItem
val MapUiState.selectedBottomNavItem get() = currentUiBottomNavItem
/**
 * Read-only: a new list is written through the copy overload's favorites parameter, which lands in
 * allFavorites.
 */
val MapUiState.favorites get() = allFavorites

/**
 * The inner copy call resolves to the data class's own member copy, because members win over
 * extensions, so there is no recursion. For example, copy(favorites = list) sets allFavorites to
 * list and leaves every other field as it was. A null points becomes an empty list.
 * autocompleteResults keeps only AddressModel items, so [addr, null, "x"] becomes [addr]. A null
 * currentUiBottomNavItem or joystickRewardedAdState keeps the current value, so neither field can
 * be cleared through this call.
 */
fun MapUiState.copy(
    controls: MapControlsState = this.controls,
    overlapsAds: Triple<Boolean, String?, Boolean>? = this.overlapsAds,
    isOverlapsEnabled: Boolean = this.isOverlapsEnabled,
    favorites: List<FavoriteModel> = allFavorites,
    currentLatLng: LatLng? = currentMockLocation,
    mockType: MockType = mockTypeInService,
    nativeAds: View? = nativeAdView,
    points: List<AddressModel>? = listAddressHistory,
    autocompleteResults: List<Any?> = listAddressSuggestion,
    requestStateAutoCompletion: AddressFetchState? = this.requestStateAutoCompletion,
    existingFavorite: FavoriteModel? = isShowDialogDeleteFavorite,
    newFavorite: FavoriteModel? = isShowDialogCreateFavorite,
    showFavoritesLimitDialog: Boolean = isShowDialogLimitFavorite,
    mapUiModel: MapUiModel = this.mapUiModel,
    is3DMap: Boolean = isTabOtherThanMock,
    isAdFree: JoystickSetting = overlapsJoystickState,
    enableIsoStyle: MockConfig = routeUiState,
    isAutoCenter: Boolean = this.isAutoCenter,
    enableMapTileProvider: List<Package>? = packages,
    currentUiBottomNavItem: BottomNavItem? = this.currentUiBottomNavItem,
    joystickRewardedAdState: AdLoadState? = this.joystickRewardedAdState,
) = copy(
    controls = controls, overlapsAds = overlapsAds, isOverlapsEnabled = isOverlapsEnabled,
    allFavorites = favorites, currentMockLocation = currentLatLng, mockTypeInService = mockType,
    nativeAdView = nativeAds, listAddressHistory = points ?: listOf(),
    listAddressSuggestion = autocompleteResults.filterIsInstance<AddressModel>(),
    requestStateAutoCompletion = requestStateAutoCompletion, isShowDialogDeleteFavorite = existingFavorite,
    isShowDialogCreateFavorite = newFavorite, isShowDialogLimitFavorite = showFavoritesLimitDialog,
    mapUiModel = mapUiModel, isTabOtherThanMock = is3DMap, overlapsJoystickState = isAdFree,
    routeUiState = enableIsoStyle, isAutoCenter = isAutoCenter, packages = enableMapTileProvider,
    currentUiBottomNavItem = currentUiBottomNavItem ?: this.currentUiBottomNavItem,
    joystickRewardedAdState = joystickRewardedAdState ?: this.joystickRewardedAdState,
)

/** The settings collector's name for replacing the default location. */
fun <T> MutableStateFlow<T>.set(value: T) {
    // StateFlow ignores a value equal to the current one, so collectors see no emission when the
    // setting is unchanged.
    this.value = value
}

/** The route editor's state as the mode builder sets it (ModeStateBuilder.buildBrideNiaState). */
fun BrideNiaState.copy(
    isLoading: Boolean,
    addressList: List<RouteAddressModel>,
    enableSaveBtn: Boolean,
    itineraryError: ItineraryError,
    durationInMinutes: Int,
) = copy(
    endCreateState = if (isLoading) LoadingStatus else endCreateState,
    coordinates = addressList,
    isErrorNeighboringAddress = enableSaveBtn,
    optimizedState = itineraryError,
)

/** The route's points. */
val map.model.RouteModel.points get() = polyline

/** The end of a slider's drag: its "value change finished" callback. */
val androidx.compose.material3.SliderState.onDragEnd: () -> Unit get() = { onValueChangeFinished?.invoke() }
