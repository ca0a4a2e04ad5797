/*
 * Compose lambda that carries two untyped values and a changed mask and forwards them by variant
 * to one of five composables. Variant 0 goes to CardAction, 1 to ConfettiDialog, 2 to w1_2.d, 3 to
 * w1_2.j and any other value to MapEffects. The caller must pair each variant with values of the
 * types its branch casts to, or invoke throws ClassCastException.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.card.CardKt;

import app.dialog.ConfettiDialogKt;

import app.callback.EffectCallback;
import app.effects.MapCallbacks;

import navigation.BottomNavItem;

import androidx.compose.ui.Modifier;

import com.zalnorio.fakegps.features.common.data.model.Location;
import com.google.android.gms.internal.measurement.w1_2;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiLambda implements Function2 {
    public final int variant;
    public final int changedFlags;
    public final Object subject;
    public final Object secondary;

    /**
     * Generic constructor taking subject, mask, variant and secondary, in that order.
     */
    public MultiLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.subject = obj;
        this.changedFlags = i;
        this.secondary = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object secondary = this.secondary;
        Object obj3 = this.subject;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                // Variant 0 reads the Integer through intValue and the others through getClass;
                // either throws on null.
                changed.intValue();
                // Variants 0, 1, 2 and the default OR the stored mask with 1 first; e.g. mask 8
                // becomes 9.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function1 = (Function1) obj3;
                // CardAction takes the mask first, then the composer, modifier and function.
                CardKt.CardAction(updateChangedFlags, composer, (Modifier) secondary, function1);
                return Unit.INSTANCE;
            case 1:
                changed.getClass();
                ConfettiDialogKt.ConfettiDialog((Location) obj3, (Function0) secondary, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                changed.getClass();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                w1_2.d((BottomNavItem) obj3, (Function0) secondary, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                changed.getClass();
                // Variant 3 differs: the stored int goes in as a plain first argument, and the
                // mask is fixed at updateChangedFlags(385).
                w1_2.j(this.changedFlags, (Pair) obj3, (Modifier) secondary, composer, ComposerKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                changed.getClass();
                int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                EffectCallback effectCallback = (EffectCallback) secondary;
                MapCallbacks.MapEffects((List) obj3, effectCallback, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 3 and drops flags; the int stored in changedFlags becomes w1_2.j's first
     * argument.
     */
    public MultiLambda(int i, Pair pair, Modifier modifier, int flags) {
        this.variant = 3;
        this.changedFlags = i;
        this.subject = pair;
        this.secondary = modifier;
    }
}
