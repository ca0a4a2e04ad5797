/*
 * Compose lambda that renders MapScreens.SearchBar from two captured flags, a float, the map UI
 * model, a joystick setting, an address fetch state and a callback.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.map.MapScreens;
import mapui.MapUiModel;
import map.model.AddressFetchState;
import map.model.JoystickSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean expanded;
    public final boolean visible;
    public final JoystickSetting accuracy;
    public final float content;
    public final Function1 deps;
    public final AddressFetchState pagerState;
    public final MapUiModel state;

    /**
     * flags is not stored; the float lands in the field named content and the Function1 in deps.
     */
    public ToggleLambda(boolean expanded, boolean visible, float f, MapUiModel mapUiModel, JoystickSetting joystickSetting, AddressFetchState addressFetchState, Function1 function1, int flags) {
        this.expanded = expanded;
        this.visible = visible;
        this.content = f;
        this.state = mapUiModel;
        this.accuracy = joystickSetting;
        this.pagerState = addressFetchState;
        this.deps = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments keep constructor order and the mask is fixed at updateChangedFlags(385); the
        // incoming Integer is only checked with getClass.
        MapScreens.SearchBar(this.expanded, this.visible, this.content, this.state, this.accuracy, this.pagerState, this.deps, composer, ComposerKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
