/*
 * Compose lambda that renders CardKt.SliderRow from a captured boolean, a double value, a change
 * callback and a modifier.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.card.CardKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int speed;
    public final boolean steps;
    public final double value;

    /**
     * The last int, kept in speed, is the changed mask; the boolean is kept in steps.
     */
    public SliderLambda(boolean z, double d, Function1 function1, Modifier modifier, int i) {
        this.steps = z;
        this.value = d;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.speed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // speed is ORed with 1 before updateChangedFlags; e.g. 0 becomes 1.
        CardKt.SliderRow(this.steps, this.value, this.onValueChange, this.modifier, composer, ComposerKt.updateChangedFlags(this.speed | 1));
        return Unit.INSTANCE;
    }
}
