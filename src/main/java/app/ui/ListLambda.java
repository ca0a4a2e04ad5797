/*
 * Compose lambda that renders either SpeedSettings or JoystickSection from the same captured
 * values. The choice comes from the int kept in deviceName: 0 picks SpeedSettings, and any other
 * value picks JoystickSection.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.ui.favorites.BaseValueEncoder;

import app.joystick.JoystickHelper;

import androidx.compose.ui.Modifier;
import map.model.CircleRadius;
import map.model.JoystickSetting;
import map.model.MaxSpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final MaxSpeed accuracy;
    public final Function1 content;
    public final int deviceName;
    public final boolean focusedProgress;
    public final Enum onBackClick;
    public final Modifier modifier;
    public final int state;
    public final boolean visible;

    /**
     * The last int selects the section and the one before it is the changed mask. The Enum must be
     * a CircleRadius for 0 and a JoystickSetting otherwise, or the cast fails.
     */
    public ListLambda(boolean z, boolean z2, Enum onBackClick, MaxSpeed maxSpeed, Function1 function1, Modifier modifier, int i, int i2) {
        this.deviceName = i2;
        this.visible = z;
        this.focusedProgress = z2;
        this.onBackClick = onBackClick;
        this.accuracy = maxSpeed;
        this.content = function1;
        this.modifier = modifier;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.deviceName) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask is ORed with 1 before updateChangedFlags; e.g. state 4 becomes 5.
                BaseValueEncoder.SpeedSettings(this.visible, this.focusedProgress, (CircleRadius) this.onBackClick, this.accuracy, this.content, this.modifier, composer, ComposerKt.updateChangedFlags(this.state | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same arguments as the other branch; only the enum cast and the target differ.
                JoystickHelper.JoystickSection(this.visible, this.focusedProgress, (JoystickSetting) this.onBackClick, this.accuracy, this.content, this.modifier, composer2, ComposerKt.updateChangedFlags(this.state | 1));
                return Unit.INSTANCE;
        }
    }
}
