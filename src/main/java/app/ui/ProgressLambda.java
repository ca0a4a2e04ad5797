/*
 * Compose lambda that renders CardKt.StatusCard from a float, an enabled flag, a MockConfig, a
 * double and two Function1 callbacks captured at construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.card.CardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import map.model.MockConfig;

public final class ProgressLambda implements Function2 {
    public final double assetFormatVersion;
    public final MockConfig config;
    public final float focusedProgress;
    public final Function1 onBackClick;
    public final Function1 onRestoreClick;
    public final boolean enabled;

    /**
     * flags is accepted but not stored. The float lands in focusedProgress and the double in
     * assetFormatVersion.
     */
    public ProgressLambda(float f, boolean enabled, MockConfig mockConfig, double d, Function1 function1, Function1 function12, int flags) {
        this.focusedProgress = f;
        this.enabled = enabled;
        this.config = mockConfig;
        this.assetFormatVersion = d;
        this.onBackClick = function1;
        this.onRestoreClick = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments keep constructor order; the mask is always updateChangedFlags(7), and the
        // incoming Integer is only checked with getClass.
        CardKt.StatusCard(this.focusedProgress, this.enabled, this.config, this.assetFormatVersion, this.onBackClick, this.onRestoreClick, composer, ComposerKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
