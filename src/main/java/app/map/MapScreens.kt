/*
 * Lays out the map screen's bottom panel and search bar as Compose content. MapScreen and the
 * outer SearchBar take an explicit Composer and changed flags: each opens a restart group,
 * composes its @Composable counterpart inside it, then registers a lambda that holds all of its
 * arguments so the group can be recomposed alone. MapPanel picks one section from the map type,
 * and restartable gives each of these sections its own restart group in the same way.
 */
package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.mocklocation.FavoriteMapClicked
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.joystick.JoystickHelper
import app.location.ui.MapUiHelpers
import app.map.ui.RouteStateContent
import app.mocklocation.OpenDetails
import app.task.call
import app.ui.ListLambda
import app.ui.ProgressLambda
import app.ui.StateLambda
import app.ui.ToggleLambda
import androidx.compose.runtime.currentComposer
import com.google.android.gms.internal.measurement.asBlock
import app.ui.favorites.BaseValueEncoder
import com.zalnorio.fakegps.R
import map.model.AddressFetchState
import map.model.JoystickSetting
import map.model.LoadingStatus
import map.model.MockConfig
import map.model.MockType
import map.model.RouteResults
import mapui.MapUiModel

/** [content] in a restart group that recomposes through the restart lambda [restart]. */
@Composable
fun restartable(restart: Function2<*, *, *>, content: @Composable () -> Unit) {
    // The group key comes from the restart lambda's class name, so sections built with the same
    // lambda class share one key.
    val composer = currentComposer.startRestartGroup(restart.javaClass.name.hashCode())
    content()
    // endRestartGroup gives null when nothing in the group read state, and then no restart lambda
    // is registered.
    composer.endRestartGroup()?.updateScope(restart.asBlock())
}

/** The map screen's panels: the selected tab's controls, and the search bar. */
object MapScreens {
    /**
     * The selected tab's panel (lowered): the chosen place, the circle's radius and speed, the
     * joystick, or the route with its speed. [useMiles] shows speeds in mph.
     */
    @JvmStatic
    fun MapScreen(
        useMiles: Boolean, isPremium: Boolean, mapUiModel: MapUiModel, routeUiState: MockConfig, routeSpeed: Double,
        joystickSetting: JoystickSetting, addressState: AddressFetchState?, onEvent: Function1<*, *>,
        onNavigate: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int,
    ) {
        // The fixed key identifies this panel's group in the composition, and it must stay stable
        // between compositions.
        val restart = composer.startRestartGroup(-1544470935)
        @Suppress("UNCHECKED_CAST")
        restart.call {
            // The untyped callbacks are cast to (Any?) -> Unit here, so any event object can be
            // passed through them unchecked.
            MapPanel(
                useMiles, isPremium, mapUiModel, routeUiState, routeSpeed, joystickSetting, addressState,
                onEvent as (Any?) -> Unit, onNavigate as (Any?) -> Unit, modifier,
            )
        }
        // StateLambda takes every argument plus changed, so a recomposition can rerun MapScreen
        // with the values it last had.
        restart.endRestartGroup()?.updateScope(
            StateLambda(useMiles, isPremium, mapUiModel, routeUiState, routeSpeed, joystickSetting, addressState, onEvent, onNavigate, modifier, changed).asBlock(),
        )
    }

    @Composable
    fun MapPanel(
        useMiles: Boolean, isPremium: Boolean, mapUiModel: MapUiModel, routeUiState: MockConfig, routeSpeed: Double,
        joystickSetting: JoystickSetting, addressState: AddressFetchState?, onEvent: (Any?) -> Unit,
        onNavigate: (Any?) -> Unit, modifier: Modifier,
    ) {
        // One rounded card with 16dp padding and 12dp between its children holds whichever section
        // the map type selects.
        Column(
            modifier.clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.background).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when (mapUiModel.mapType) {
                MockType.Circle -> {
                    // A circle with no radius set yet is shown at the medium radius.
                    val radius = mapUiModel.circleRadius ?: map.model.CircleRadius.MEDIUM
                    restartable(ListLambda(useMiles, isPremium, radius, mapUiModel.circleMaxSpeed, onEvent, Modifier, 0, 0)) {
                        BaseValueEncoder.SpeedSettings(useMiles, isPremium, radius, mapUiModel.circleMaxSpeed, onEvent, Modifier)
                    }
                }
                // The section's switch shows the stored overlay setting; joystickSetting is the gate.
                MockType.Joystick -> (if (mapUiModel.enableOverlapsJoystick) JoystickSetting.Enable else JoystickSetting.Disable).let { shown ->
                    restartable(ListLambda(useMiles, isPremium, shown, mapUiModel.maxSpeedJoystick, onEvent, Modifier, 0, 1)) {
                        JoystickHelper.JoystickSection(useMiles, isPremium, shown, mapUiModel.maxSpeedJoystick, onEvent, Modifier)
                    }
                }
                // The route section gets 0f for its progress lambda and 0.dp for its content's
                // first value, with the same route config and speed in both.
                MockType.Navigation -> restartable(ProgressLambda(0f, useMiles, routeUiState, routeSpeed, onEvent, onNavigate, 0)) {
                    // The event and navigation callbacks are wrapped in fresh lambdas, so
                    // RouteStateContent sees a new function instance on each composition.
                    RouteStateContent(0.dp, useMiles, routeUiState, routeSpeed, { onEvent(it) }, { onNavigate(it) })
                }
                // The chosen place: its address (or how its lookup stands: a lookup still marked running once
                // the address, or that none is known, is in shows that), its coordinates and its favourite button.
                else -> mapUiModel.initialLocation?.let { place ->
                    MapUiHelpers.PlaceInfo(
                        place, addressState == LoadingStatus && place.address == null && !place.isUnableToGeocode, addressState == RouteResults,
                        { onEvent(FavoriteMapClicked(place.latitude, place.longitude)) }, Modifier, currentComposer, 0,
                    )
                }
            }
        }
    }

    /** The search bar (lowered): a tap opens the address search. */
    @JvmStatic
    fun SearchBar(
        expanded: Boolean, visible: Boolean, elevation: Float, mapUiModel: MapUiModel, joystickSetting: JoystickSetting,
        addressState: AddressFetchState?, onEvent: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        // This group is keyed separately from MapScreen, so the search bar and the panel recompose
        // independently.
        val restart = composer.startRestartGroup(1060340211)
        @Suppress("UNCHECKED_CAST")
        restart.call { SearchBar(visible, onEvent as (Any?) -> Unit, Modifier) }
        // Only visible and onEvent reach the composable. The other arguments are kept in
        // ToggleLambda solely so that a restart can rerun this overload with all of them.
        restart.endRestartGroup()?.updateScope(
            ToggleLambda(expanded, visible, elevation, mapUiModel, joystickSetting, addressState, onEvent, changed).asBlock(),
        )
    }

    @Composable
    fun SearchBar(visible: Boolean, onEvent: (Any?) -> Unit, modifier: Modifier = Modifier.fillMaxWidth()) {
        // A hidden bar emits nothing, so its click target is gone too.
        if (!visible) return
        // A tap sends OpenDetails(null) through onEvent. The bar only shows the hint text and
        // never holds a typed query.
        Text(
            stringResource(R.string.label_hint_search_bar),
            modifier.fillMaxWidth().clip(RoundedCornerShape(28.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable { onEvent(OpenDetails(null)) }.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
