/*
 * Builds the next MapUiState by copying the given state with four new input values and two flags
 * derived from it. Besides its arguments, it reads only the view model's started flag.
 */
package app.mocklocation

import app.mapmode.BottomNavItemMap
import app.mapmode.CircleMode
import app.mapmode.ClickMode
import app.mapmode.JoystickMode
import app.mapui.MapUiModel
import com.revenuecat.purchases.Package
import map.model.JoystickSetting
import map.model.MockConfig
import map.model.MockType

class CombineTransform(
    private val view: MockLocationViewModel,
) : suspend (MapUiState, MapUiModel, JoystickSetting, MockConfig, List<Package>?) -> MapUiState {
    override suspend fun invoke(
        mapUiState: MapUiState,
        mapUiModel: MapUiModel,
        isAdFree: JoystickSetting,
        measurementUnit: MockConfig,
        packages: List<Package>?
    ): MapUiState {
        // Auto-centering needs both a started view model and an active mock type. With
        // MockType.None it stays false even while started.
        val isAutoCenter = view.isStarted && mapUiState.mockType != MockType.None
        // Each mock type is paired with the map mode it is expected to show. None and any other
        // type give null.
        val expectedMode = when (mapUiState.mockType) {
            MockType.StaticOnly -> BottomNavItemMap
            MockType.RouteWithCooldown -> CircleMode
            MockType.MultiPointJoystick -> JoystickMode
            MockType.MultiPointClick -> ClickMode
            MockType.None -> null
            else -> null
        }
        // The flag is set whenever the current mode differs from the paired one. For example,
        // StaticOnly with CircleMode gives true. With no paired mode, any non-null mapMode gives
        // true.
        val is3DMapMode = mapUiState.mapMode != expectedMode

        return mapUiState.copy(
            mapUiModel = mapUiModel,
            is3DMap = is3DMapMode,
            isAdFree = isAdFree,
            enableIsoStyle = measurementUnit,
            isAutoCenter = isAutoCenter,
            enableMapTileProvider = packages,
        )
    }
}
