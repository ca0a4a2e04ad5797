/*
 * Draws the map screen's dialogs from its UI state. MapDialogs checks each dialog's state field in
 * a fixed order and composes every dialog whose field is set. Each dialog gets click handlers that
 * send the view model's events. StandardDialog and FavoritesLimitDialog build on DialogStandard,
 * whose column holds their content. When more than one field is set, several dialogs are composed
 * in the same pass.
 */
package app.dialog

import g0.asContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.DialogStandard
import app.favorites.DialogLambdas
import app.map.restartable
import app.ui.MultiLambda
import favorite.FavoriteItem
import app.mocklocation.ConditionalAction
import app.mocklocation.ConfirmDeleteAction
import app.mocklocation.DismissDialog
import app.mocklocation.FetchAddressEvent
import app.mocklocation.JoystickEvent
import app.mocklocation.JoystickSpeedEvent
import app.mocklocation.LoadOverlapsAd
import app.mocklocation.ShowOverlapsAd
import app.mocklocation.LocationRequest
import app.mocklocation.MapReset
import app.mocklocation.DestinationAction
import app.mocklocation.MapUiState
import app.mocklocation.OnUpdateDataDialogCreateFavorite
import app.mocklocation.PaywallAction
import app.mocklocation.PreferenceUpdate
import app.navigation.screen
import app.ui.favorites.BaseValueEncoder
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.w1_2
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.common.data.model.Location
import map.model.CurrentActiveRouteState
import map.model.FavoriteModel
import map.model.MockType
import map.model.RouteState

/** The text the first-mock dialog gives a mocked point: its coordinates. */
val Location.title: String get() = "$roundLatitude, $roundLongitude"

/** One of the standard dialogs, its body drawn by [DialogContentLambda] for [type]. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun StandardDialog(positiveAction: () -> Unit, negativeAction: () -> Unit, type: Int) =
    DialogStandard(positiveAction, null, DialogContentLambda(positiveAction, negativeAction, type) as @Composable ColumnScope.() -> Unit)

/** The free favourites are used up: close, or go premium. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FavoritesLimitDialog(onClose: () -> Unit, onPremium: () -> Unit) = DialogStandard(onClose, null) {
    // The close button sits at the column's end edge. Its icon is a shared composable lambda cast
    // to IconButton's content type.
    IconButton(onClose, Modifier.align(Alignment.End), content = DialogLambdas.cancelLambda.asContent<@Composable () -> Unit>())
    Text(
        stringResource(R.string.dialog_limit_favorites_title), Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge,
    )
    Text(
        stringResource(R.string.dialog_limit_favorites_descr), Modifier.fillMaxWidth().padding(16.dp),
        textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium,
    )
    Button(
        onPremium, Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        content = DialogLambdas.retryLambda.asContent<@Composable RowScope.() -> Unit>(),
    )
}

/**
 * The map screen's dialogs, each shown while its state field says so; [onEvent] is the view model's,
 * [onNavigate] opens a route (the paywall, which a free user sees after the first mock's dialog).
 */
@Composable
fun MapDialogs(state: MapUiState, isPremium: Boolean, onEvent: (PreferenceUpdate) -> Unit, onNavigate: (String) -> Unit) {
    // The composer is read once and passed to the dialog functions that take it as an argument,
    // each with a changed value of 0.
    val composer = currentComposer
    // Shown while an address awaits deletion. Cancelling sends ConfirmDeleteAction with null, and
    // confirming sends it with that address.
    state.isShowDialogConfirmDeleteAddressHistory?.let { address ->
        u1_2.h({ onEvent(ConfirmDeleteAction(null)) }, { onEvent(ConfirmDeleteAction(address)) }, composer, 0)
    }
    // Any non-null value opens the search-limit dialog. Closing sends FetchAddressEvent, and the
    // premium action is PaywallAction kind 3.
    if (state.isShowDialogReachLimitFetchAddressWithLimit != null) {
        V1_2.a({ onEvent(FetchAddressEvent) }, PaywallAction(onNavigate, onEvent, 3).asAction(), composer, 0)
    }
    // Closing sends JoystickSpeedEvent, and the premium action is PaywallAction kind 2.
    if (state.isMaxSpeedJoystickPremiumDialogOpen) {
        u1_2.g({ onEvent(JoystickSpeedEvent) }, PaywallAction(onNavigate, onEvent, 2).asAction(), composer, 0)
    }
    // The joystick over other apps, locked for a free user: a rewarded ad unlocks it for a day.
    if (state.isOverlapsJoystickDialogOpen) {
        // The rewarded ad's state goes to the dialog. The last handler sends ShowOverlapsAd before
        // JoystickEvent, so the view model gets the show event first.
        C1_2.e(
            state.joystickRewardedAdState, { onEvent(JoystickEvent) }, { onEvent(LoadOverlapsAd) }, PaywallAction(onNavigate, onEvent, 1).asAction(),
            { onEvent(ShowOverlapsAd); onEvent(JoystickEvent) }, composer, 0,
        )
    }
    // Shown while a favourite awaits deletion. Dismissing sends MapReset(null), and confirming is
    // DestinationAction kind 0 bound to that favourite.
    state.isShowDialogDeleteFavorite?.let { favorite ->
        BaseValueEncoder.DeleteFavoriteDialog({ onEvent(MapReset(null)) }, DestinationAction(onEvent, favorite, 0).asAction(), composer, 0)
    }
    // Each edit arrives untyped and is cast to FavoriteModel before
    // OnUpdateDataDialogCreateFavorite is sent. Cancelling sends LocationRequest(null).
    state.isShowDialogCreateFavorite?.let { favorite ->
        FavoriteItem.content(
            favorite, { it: Any? -> onEvent(OnUpdateDataDialogCreateFavorite(it as FavoriteModel)) }, { onEvent(LocationRequest(null)) },
            DestinationAction(onEvent, favorite, 1), composer, 0,
        )
    }
    if (state.isShowDialogLimitFavorite) {
        FavoritesLimitDialog({ onEvent(LocationRequest(null)) }, PaywallAction(onEvent, onNavigate, 0).asAction())
    }
    // Shown with the tab that the state holds; dismissing sends DismissDialog.
    state.isShowDialogServiceActiveInOtherScreen?.let { tab ->
        w1_2.d(tab, { onEvent(DismissDialog) }, composer, 0)
    }
    if (state.isShowDialogFirstMock) {
        // Where the mock started: a route's first point in navigation mode, else the chosen point.
        val route = (state.routeUiState as? RouteState)?.routeModel ?: (state.routeUiState as? CurrentActiveRouteState)?.routeModel
        // The route's first point counts only in navigation mode. In any other mock type, or with
        // no route or no points, it is null and the chosen point is used instead.
        val routeStart = route?.polyline?.firstOrNull()?.takeIf { state.mapUiModel.mapType == MockType.Navigation }
        val point = state.mapUiModel.initialLocation
        // With neither a route start nor an initial location, the point falls back to latitude and
        // longitude 0.0.
        val location = routeStart ?: Location(point?.latitude ?: 0.0, point?.longitude ?: 0.0)
        // Built once, so the dialog and its restart lambda share the same dismiss action.
        val onDismiss = ConditionalAction(isPremium, onEvent, onNavigate)
        // The restart lambda, MultiLambda kind 1, carries the same location and dismiss action, so
        // a recomposition redraws the dialog with them.
        restartable(MultiLambda(location, 0, 1, onDismiss)) { ConfettiDialog(location, onDismiss.asAction()) }
    }
}

/** A first-commit click action (a raw Function0) as a Kotlin click handler. */
@Suppress("UNCHECKED_CAST")
internal fun Function0<*>.asAction() = this as () -> Unit
