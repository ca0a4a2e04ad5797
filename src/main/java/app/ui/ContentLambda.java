/*
 * Compose lambda that renders AppUtils.SpeedRow from captured values: a MaxSpeed, two booleans, an
 * enabled flag, a click action and a modifier.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;
import app.ui.util.AppUtils;

import androidx.compose.ui.Modifier;
import map.model.MaxSpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final MaxSpeed delay;
    public final Function0 onClick;
    public final Modifier selectedColor;
    public final boolean selected;
    public final boolean accentColor;
    public final boolean enabled;

    /**
     * flags is accepted but not stored. The Modifier is kept in selectedColor and the MaxSpeed in
     * delay.
     */
    public ContentLambda(boolean accentColor, MaxSpeed maxSpeed, boolean selected, Function0 function0, boolean enabled, Modifier modifier, int flags) {
        this.accentColor = accentColor;
        this.delay = maxSpeed;
        this.selected = selected;
        this.onClick = function0;
        this.enabled = enabled;
        this.selectedColor = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments follow constructor order with the modifier last. The mask is always
        // updateChangedFlags(196609), whatever flags was given.
        AppUtils.SpeedRow(this.accentColor, this.delay, this.selected, this.onClick, this.enabled, this.selectedColor, composer, ComposerKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
