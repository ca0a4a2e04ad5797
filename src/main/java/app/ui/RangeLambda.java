/*
 * Compose lambda that shows a latitude and longitude pair through MapUiHelpers.CoordinatesDisplay,
 * along with a completion flag, a click action and a modifier.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.location.ui.MapUiHelpers;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RangeLambda implements Function2 {
    public final boolean isCompleted;
    public final double latitude;
    public final double longitude;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The first double is latitude and the second longitude; flags is not stored.
     */
    public RangeLambda(double d, double d2, boolean isCompleted, Function0 function0, Modifier modifier, int flags) {
        this.latitude = d;
        this.longitude = d2;
        this.isCompleted = isCompleted;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is fixed at updateChangedFlags(24577), whatever was passed as flags.
        MapUiHelpers.CoordinatesDisplay(this.latitude, this.longitude, this.isCompleted, this.onClick, this.modifier, composer, ComposerKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
