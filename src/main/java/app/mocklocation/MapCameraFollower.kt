/*
 * Moves the map camera to follow the mocked route or position while following is on. In route mode
 * it frames the whole route polyline. Otherwise it centres on the mock location: with zoom when
 * the bottom tab has changed, and as a plain pan when only the position has moved. selectedNavItem
 * and cameraTarget persist across calls and record what was last shown. Outside route mode, a
 * repeated call with unchanged state therefore sends no camera command.
 */
package app.mocklocation

import app.task.MutableState
import com.google.android.gms.maps.model.LatLng
import navigation.BottomNavItem
import kotlinx.coroutines.delay
import map.model.CameraCommandType
import map.model.CurrentActiveRouteState
import map.model.MapCenter
import map.model.MockType
import map.model.RouteState

class MapCameraFollower(
    private val uiState: MapUiState,
    private val followEnabled: MutableState<Boolean>,
    private val cameraCallback: ((MapCenter) -> Unit)?,
    private val selectedNavItem: MutableState<BottomNavItem>,
    private val cameraTarget: MutableState<LatLng?>
) {
    suspend fun run() {
        // While following is off, nothing happens, and neither camera state nor the remembered tab
        // changes.
        if (!followEnabled.value) return
        val currentNavItem = uiState.currentUiBottomNavItem
        when (uiState.mapUiModel.mockType) {
            MockType.Route -> {
                val routeState = uiState.routeUiState
                // Points come from either route state type; any other state ends the call before
                // any camera state is touched.
                val route = when (routeState) {
                    is RouteState -> routeState.routeModel.points
                    is CurrentActiveRouteState -> routeState.routeModel.points
                    else -> null
                } ?: return

                selectedNavItem.value = currentNavItem
                // Clearing the target means that after leaving route mode the first known location
                // differs from it, so the location branch recentres even on the same tab.
                cameraTarget.value = null
                delay(500)

                cameraCallback?.invoke(
                    MapCenter(
                        commandType = CameraCommandType.CenterOnPolyline,
                        polyline = route
                            .map { LatLng(it.latitude, it.longitude) },
                        cameraLatLng = null
                    )
                )
            }
            else -> {
                // Without a mock location, the call returns and no state changes.
                val lastLatLng = uiState.mapUiModel.mockLocation ?: return
                val lastLat = lastLatLng.latitude
                val lastLng = lastLatLng.longitude

                // A tab change always recentres with zoom, even if the position is unchanged.
                if (selectedNavItem.value != currentNavItem) {
                    selectedNavItem.value = currentNavItem
                    cameraTarget.value = LatLng(lastLat, lastLng)
                    delay(500)

                    cameraCallback?.invoke(
                        MapCenter(
                            commandType = CameraCommandType.CenterOnLocationWithZoom,
                            polyline = null,
                            cameraLatLng = LatLng(lastLat, lastLng)
                        )
                    )
                } else if (cameraTarget.value != LatLng(lastLat, lastLng)) {
                    // On the same tab, only a new position pans; for example, staying at 10.0,20.0
                    // across calls sends nothing after the first.
                    cameraTarget.value = LatLng(lastLat, lastLng)

                    cameraCallback?.invoke(
                        MapCenter(
                            commandType = CameraCommandType.CenterOnLocation,
                            polyline = null,
                            cameraLatLng = LatLng(lastLat, lastLng)
                        )
                    )
                }
            }
        }
    }
}
