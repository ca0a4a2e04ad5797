/*
 * Describes the whole map screen as one immutable value, with a default for every field, plus an
 * alias that gives it a second name. Ads, navigation, map, address search, joystick, route,
 * favorites and dialogs all sit side by side in this one type.
 */
package app.mocklocation

import android.view.View
import com.revenuecat.purchases.Package
import com.google.android.gms.maps.model.LatLng
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.AdLoadLoaded
import map.model.AdLoadState
import map.model.FavoriteModel
import map.model.JoystickSetting
import map.model.MockConfig
import map.model.MockType
import map.model.RouteUiStateNone
import mapui.MapUiModel
import app.location.MapControlsState
import navigation.BottomNavItem
import navigation.BottomNavItemMap

/**
 * Being a data class, a change is made by copying the object with copy(...), and equality compares
 * every field. The defaults describe the first screen: the map tab is selected, no ads are shown,
 * the joystick is disabled, no route is set, the route speed is 50 km/h and every dialog is
 * closed. Many nullable fields do two jobs. Null means the dialog or request is absent, and a
 * non-null value carries what it acts on, such as the address to delete, the favorite to create or
 * delete, or the limit number to show.
 */
data class MapUiState(
    // Ads
    val canShowBannerAds: Boolean = false,
    val nativeAdView: View? = null,

    // Page (bottom navigation)
    val currentUiBottomNavItem: BottomNavItem = BottomNavItemMap,

    // Map
    val mapUiModel: MapUiModel = MapUiModel(),
    val stateFetchingAddressSinglePoint: AddressFetchState? = null,
    val currentMockLocation: LatLng? = null,
    val isStepByStepPermissionDialogOpen: Boolean = false,
    val isShowDialogServiceActiveInOtherScreen: BottomNavItem? = null,

    // FAB menu
    val isFabExpand: Boolean = false,

    // Search / address
    val isSearchScreenOpen: Boolean = false,
    val searchText: String = "",
    val listAddressSuggestion: List<AddressModel> = listOf(),
    val listAddressHistory: List<AddressModel> = listOf(),
    val requestStateFetchAddressPosition: AddressFetchState? = null,
    val requestStateAutoCompletion: AddressFetchState? = null,
    val isShowDialogConfirmDeleteAddressHistory: AddressModel? = null,
    val isShowDialogReachLimitFetchAddressWithLimit: Int? = null,

    // Joystick / premium
    val overlapsJoystickState: JoystickSetting = JoystickSetting.Disable,
    val isOverlapsJoystickDialogOpen: Boolean = false,
    val isMaxSpeedJoystickPremiumDialogOpen: Boolean = false,
    val joystickRewardedAdState: AdLoadState = AdLoadLoaded,

    // Route
    val routeUiState: MockConfig = RouteUiStateNone,
    val routeSpeedInKmPerHour: Double = 50.0,

    // Mock type in service
    val mockTypeInService: MockType = MockType.None,

    val isShowDialogFirstMock: Boolean = false,

    // Favorites
    val allFavorites: List<FavoriteModel> = listOf(),
    val isShowBottomSheetFavorite: Boolean = false,
    val isShowDialogLimitFavorite: Boolean = false,
    val isShowDialogCreateFavorite: FavoriteModel? = null,
    val isShowDialogDeleteFavorite: FavoriteModel? = null,

    // The view model's controls and search
    val controls: MapControlsState = MapControlsState(),
    val overlapsAds: Triple<Boolean, String?, Boolean>? = null,
    val isOverlapsEnabled: Boolean = false,
    val isSearching: Boolean = false,
    val searchQuery: String = "",
    val searchResults: List<AddressModel> = listOf(),
    val searchError: String? = null,
    val selectedSearchResult: AddressModel? = null,
    val currentAddress: String? = null,
    val pendingFavorite: AddressFetchState? = null,
    val hideNativeAds: Boolean = false,
    val isTabOtherThanMock: Boolean = false,
    val isAutoCenter: Boolean = false,
    val packages: List<Package>? = null,

    // The route's playback and the screen's other dialogs
    val isPlaying: Boolean = false,
    val isSpeedPanelVisible: Boolean = false,
    val pendingTimer: Int? = null,
    val isConfirmDialogVisible: Boolean = false,
    val isInfoDialogVisible: Boolean = false,
    val alertMessage: String? = null,
    val hasLocationPermission: Boolean = false,
)

/** The navigation graph's name for the map screen's state. */
typealias MockScreenState = MapUiState
