/*
 * Compose lambda that calls AbstractDecoder.TextLabel with a stored resource id, a label modifier
 * and two masks.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.decoding.AbstractDecoder;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedLambda implements Function2 {
    public final int textRes;
    public final Modifier labelModifier;
    public final int modifier;
    public final int defaultFlags;

    /**
     * The int named modifier is the changed mask, not a Modifier; defaultFlags is passed through
     * as is.
     */
    public PaddedLambda(int i, Modifier labelModifier, int modifier, int defaultFlags) {
        this.textRes = i;
        this.labelModifier = labelModifier;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask gets bit 0 set before updateChangedFlags; e.g. 2 becomes 3.
        AbstractDecoder.TextLabel(this.textRes, this.labelModifier, composer, ComposerKt.updateChangedFlags(this.modifier | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
