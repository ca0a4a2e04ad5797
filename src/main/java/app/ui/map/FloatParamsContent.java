/*
 * Re-renders BaseValueEncoder.SpeedGauge with the captured radius, width, value and change
 * callback. Unlike ParamsContent, it passes no stroke width, modifier or defaults mask. Its flags
 * come from the fixed constant 24583 rather than from a stored change mask.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;
import app.ui.favorites.BaseValueEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatParamsContent implements Function2 {
    public final float $radius;
    public final float $width;
    public final double $value;
    public final Function1 $onValueChange;

    public FloatParamsContent(float radius, float width, double value, Function1 onValueChange, int changed) {
        this.$radius = radius;
        this.$width = width;
        this.$value = value;
        this.$onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int updateChangedFlags = ComposerKt.updateChangedFlags(24583);
        double d = this.$value;
        // onValueChange goes straight to SpeedGauge, so value changes reach the caller's callback
        // rather than anything held in this object.
        Function1 $onValueChange = this.$onValueChange;
        BaseValueEncoder.SpeedGauge(this.$radius, this.$width, d, $onValueChange, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
