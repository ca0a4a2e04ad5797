/*
 * Compose lambda that renders MapScreens.MapScreen from ten captured values. These are two flags,
 * the map UI model, a mock config, a double, a joystick setting, an address fetch state, two
 * Function1 callbacks and a modifier.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.map.MapScreens;
import mapui.MapUiModel;
import map.model.AddressFetchState;
import map.model.JoystickSetting;
import map.model.MockConfig;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final MockConfig clientKey;
    public final MapUiModel currentZoomLevel;
    public final boolean loading;
    public final Function1 lat;
    public final double latitude;
    public final AddressFetchState longitude;
    public final Modifier lng;
    public final Function1 zoom;
    public final boolean enabled;
    public final JoystickSetting data;

    /**
     * Field names don't follow the values: the MockConfig sits in clientKey, the MapUiModel in
     * currentZoomLevel, the AddressFetchState in longitude, the Modifier in lng, and the callbacks
     * in lat and zoom. flags is not stored.
     */
    public StateLambda(boolean z, boolean enabled, MapUiModel mapUiModel, MockConfig mockConfig, double d, JoystickSetting joystickSetting, AddressFetchState addressFetchState, Function1 function1, Function1 function12, Modifier modifier, int flags) {
        this.loading = z;
        this.enabled = enabled;
        this.currentZoomLevel = mapUiModel;
        this.clientKey = mockConfig;
        this.latitude = d;
        this.data = joystickSetting;
        this.longitude = addressFetchState;
        this.lat = function1;
        this.zoom = function12;
        this.lng = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments go in constructor order. The mask is always updateChangedFlags(1), so the
        // flags passed to the constructor have no effect.
        MapScreens.MapScreen(this.loading, this.enabled, this.currentZoomLevel, this.clientKey, this.latitude, this.data, this.longitude, this.lat, this.zoom, this.lng, composer, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
