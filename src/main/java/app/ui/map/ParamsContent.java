/*
 * Re-renders BaseValueEncoder.SpeedGauge with every argument it first received: radius, width,
 * stroke width, value, change callback, modifier, change mask and defaults mask. invoke ignores
 * its second argument and sets the low bit of $$changed before calling updateChangedFlags.
 * $$default is passed through as is.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;
import app.ui.favorites.BaseValueEncoder;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsContent implements Function2 {
    public final float $radius;
    public final float $width;
    public final float $strokeWidth;
    public final double $value;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * Passed unchanged as SpeedGauge's last argument, after the flags.
     */
    public final int $$default;

    public ParamsContent(float radius, float width, float strokeWidth, double value, Function1 onValueChange, Modifier modifier, int changed, int defaults) {
        this.$radius = radius;
        this.$width = width;
        this.$strokeWidth = strokeWidth;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // For $$changed = 0, the value passed to updateChangedFlags is 1.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        BaseValueEncoder.SpeedGauge(this.$radius, this.$width, this.$strokeWidth, this.$value, this.$onValueChange, this.$modifier, composer2, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
