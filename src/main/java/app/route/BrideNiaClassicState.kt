package app.route

import android.view.View
import app.editor.InitialScreen
import app.editor.ItineraryError
import app.editor.NotOptimized
import app.editor.Screen
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.AdLoadLoaded
import map.model.AdLoadState

/**
 * Each collector changes this state only through copy() inside uiState.update, rewriting just its
 * own field. nativeAdViewSearchScreen is null whenever no native ad should show, and
 * rewardedAdStateDialogOptimiseRoute is fed from the interstitial ad state.
 */
data class BrideNiaClassicState(
    // Premium User or not
    val isPremiumUser: Boolean = false,

    val currentScreen: Screen = InitialScreen,
    val endCreateState: AddressFetchState? = null,

    val coordinates: List<RouteAddressModel> = emptyList(),

    val isErrorNeighboringAddress: Boolean = false,

    val lastOptimizeBrideNiaModel: Nothing? = null,

    val optimizedState: ItineraryError = NotOptimized,

    val remainingTokenOptimise: Int = 0,
    val isOpenDialogOptimiseRoute: List<RouteAddressModel>? = null,
    val requestOptimiseRouteState: AddressFetchState? = null,
    val rewardedAdStateDialogOptimiseRoute: AdLoadState = AdLoadLoaded,

    val searchText: String = "",
    val listAddressSuggestion: List<AddressModel> = emptyList(),
    val listAddressHistory: List<AddressModel> = emptyList(),

    val requestStateFetchAddressPosition: AddressFetchState? = null,
    val requestStateAutoCompletion: AddressFetchState? = null,

    val isShowDialogConfirmDeleteAddressHistory: AddressModel? = null,

    val nativeAdViewSearchScreen: View? = null,

    val isShowDialogReachLimitFetchAddressWithLimit: Int? = null,

    val requestStateFetchAddressSelectOnMap: AddressFetchState? = null
)
