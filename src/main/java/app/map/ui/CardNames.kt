package app.map.ui

import app.location.ui.MapUiHelpers
import androidx.compose.runtime.currentComposer
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.favorites.map.FavoriteClusterItem
import app.mocklocation.EventAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.zalnorio.fakegps.R
import map.model.CircleRadius
import map.model.CurrentActiveRouteState
import map.model.RouteModel
import map.model.RouteState
import mapui.MapUiModel

// The map panel's parts that its composables name.

val RouteState.route get() = routeModel
val CurrentActiveRouteState.route get() = routeModel

/** The route's stops. */
val RouteModel.addresses get() = coordinates

/** The itinerary home, where a saved route is picked as the one to travel. */
fun openNavigation(onNavigateTo: (String) -> Unit) = onNavigateTo("route_main_destination")

fun openItinerarySelection(onNavigateTo: (String) -> Unit) = onNavigateTo("route_main_destination")

/** The slider's speed (km/h) goes to the view model. */
fun changeSpeed(onEvent: (Any) -> Unit, speed: Float) {
    EventAdapter({ onEvent(it!!) }, 8).invoke(speed)
}

@Composable
fun StartNavigationButtonLabel() = Text(stringResource(R.string.map_start_navigation))

@Composable
fun SelectItineraryButtonLabel() = Text(stringResource(R.string.map_select_itinerary))

@Composable
fun DeveloperOptionsImage() = Image(painterResource(R.drawable.developer_options), null)

@Composable
fun MockLocationAppImage() = Image(painterResource(R.drawable.mock_location_app), null)

@Composable
fun MockLocationSettingImage() = Image(painterResource(R.drawable.mock_location_setting), null)

/** The circle mock's radius in metres. */
val CircleRadius.metres get() = when (this) {
    CircleRadius.SMALL -> 500.0
    CircleRadius.MEDIUM -> 1_000.0
    CircleRadius.HIGH -> 5_000.0
}

/** A circle on the map ([MapUiHelpers.MapCircle]), with maps-compose's default stroke width. */
@Composable
private fun MapCircle(center: LatLng, fillColor: Color, radius: Double, strokeColor: Color) =
    MapUiHelpers.MapCircle(center, fillColor.value.toLong(), radius, strokeColor.value.toLong(), 10f, true, { _: Any? -> }, currentComposer, 0)

/**
 * What the map draws over its tiles: the chosen point (and the circle mock's radius around it),
 * the mocked position, the route and the favourites; a favourite's marker chooses it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MapOverlays(
    targetLocation: LatLng?,
    routePoints: List<LatLng>?,
    mockMapUiModel: MapUiModel,
    currentLocation: LatLng?,
    isRouteRunning: Boolean,
    favoriteState: MutableState<List<FavoriteClusterItem>>,
    changeLatLng: (LatLng) -> Unit,
    context: Context,
    primaryColor: Color,
    secondaryColor: Color,
) {
    targetLocation?.let { target ->
        Marker(state = MarkerState(target))
        mockMapUiModel.circleRadius?.let { radius ->
            MapCircle(target, primaryColor.copy(alpha = 0.2f), radius.metres, primaryColor)
        }
    }
    routePoints?.takeIf { it.size > 1 }?.let { Polyline(points = it, color = if (isRouteRunning) secondaryColor else primaryColor) }
    currentLocation?.let { MapCircle(it, secondaryColor, 6.0, secondaryColor) }
    // A favourite's marker picks its point (EventAdapter 15 hands on the item's position, and true).
    favoriteState.value.forEach { item ->
        Marker(state = MarkerState(item.latLng), title = item.label, onClick = { EventAdapter(changeLatLng as (Any?) -> Any?, 15)(item) as Boolean })
    }
}
