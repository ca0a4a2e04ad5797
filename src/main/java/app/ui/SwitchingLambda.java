/*
 * Compose lambda that renders a selectable row from one captured Serializable. Variant 0 treats it
 * as a CircleRadius and calls AppUtils.DistanceRow; any other variant treats it as a MockLocation
 * and calls MapUiHelpers.MockLocationItem.
 */
package app.ui;

import java.io.Serializable;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;
import app.ui.util.AppUtils;
import app.location.ui.MapUiHelpers;

import androidx.compose.ui.Modifier;
import map.model.CircleRadius;
import map.model.MockLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchingLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Serializable speed;
    public final boolean visible;
    public final boolean selected;

    /**
     * The Serializable must match the variant's cast, or invoke throws ClassCastException; flags
     * is not stored.
     */
    public SwitchingLambda(Serializable speed, boolean z, boolean z2, Function0 function0, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.speed = speed;
        this.visible = z;
        this.selected = z2;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass the same two booleans, click action and modifier, with the
                // fixed mask updateChangedFlags(24577).
                AppUtils.DistanceRow((CircleRadius) this.speed, this.visible, this.selected, this.onClick, this.modifier, composer, ComposerKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MapUiHelpers.MockLocationItem((MockLocation) this.speed, this.visible, this.selected, this.onClick, this.modifier, composer2, ComposerKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }
}
