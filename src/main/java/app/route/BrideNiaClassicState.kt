/*
 * Defines the immutable UI state of the route screen as one data class whose every property has a
 * default. It is changed only by building a copy with new values, as the ad collectors do through
 * the view model's uiState. Its nested object gives fixed loading and error values and a factory
 * for success results.
 */
package app.route

import android.view.View
import app.editor.InitialScreen
import app.editor.ItineraryError
import app.editor.NotOptimized
import app.editor.Screen
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.AdLoadLoaded
import map.model.AdLoadState
import map.model.LoadingStatus
import map.model.PlaceResult
import map.model.RouteResults

/**
 * Calling it with no arguments gives the starting state: InitialScreen, NotOptimized,
 * AdLoadLoaded, false flags, zero optimise tokens, empty search text and lists, and null for every
 * nullable field.
 */
data class BrideNiaState(
    // Premium User or not
    val isPremiumUser: Boolean = false,

    @JvmField val currentScreen: Screen = InitialScreen,
    val endCreateState: AddressFetchState? = null,

    @JvmField val coordinates: List<RouteAddressModel> = emptyList(),

    val isErrorNeighboringAddress: Boolean = false,

    val lastOptimizeBrideNiaModel: Nothing? = null,

    @JvmField val optimizedState: ItineraryError = NotOptimized,

    val remainingTokenOptimise: Int = 0,
    val isOpenDialogOptimiseRoute: List<RouteAddressModel>? = null,
    val requestOptimiseRouteState: AddressFetchState? = null,
    val rewardedAdStateDialogOptimiseRoute: AdLoadState = AdLoadLoaded,

    val searchText: String = "",
    val listAddressSuggestion: List<AddressModel?> = emptyList(),
    val listAddressHistory: List<AddressModel> = emptyList(),

    val requestStateFetchAddressPosition: AddressFetchState? = null,
    val requestStateAutoCompletion: AddressFetchState? = null,

    val isShowDialogConfirmDeleteAddressHistory: AddressModel? = null,

    val nativeAdViewSearchScreen: View? = null,

    val isShowDialogReachLimitFetchAddressWithLimit: Int? = null,

    val requestStateFetchAddressSelectOnMap: AddressFetchState? = null,

    // Where the map picker opens: the last mocked location.
    val mapTarget: Location? = null,
) {
    /** The states of saving the itinerary, as request states: saving, saved, failed. */
    object OptimiseState {
        /**
         * Loading and Error reuse the single LoadingStatus and RouteResults values rather than
         * creating new ones.
         */
        val Loading = LoadingStatus
        val Error = RouteResults

        /**
         * Each call builds a fresh PlaceResult around the given flag, for example Success(true)
         * gives PlaceResult(true).
         */
        fun Success(value: Boolean) = PlaceResult(value)
    }
}
