/*
 * Re-renders one of two composables chosen by classId. The first constructor sets classId 0 and
 * stores a Function0 title. For that case, invoke passes $$changed, $$default, the title and the
 * modifier to u1_2.d, with flags from the fixed constant 3073. The second constructor sets classId
 * 1 with a String title, and invoke calls AppUtils.settingsHeader with flags derived from
 * $$changed with the low bit set.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;
import app.ui.support.AppUtils;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.u1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringLabelContent implements Function2 {
    public final int classId;
    public final int $$changed;
    public final int $$default;
    /**
     * Holds a Function0 for case 0 and a String for case 1, and invoke casts it back to match.
     */
    public final Object $title;
    public final Modifier $modifier;

    public StringLabelContent(int changed, int defaults, Function0 title, Modifier modifier, int flags) {
        this.classId = 0;
        this.$$changed = changed;
        this.$$default = defaults;
        this.$title = title;
        this.$modifier = modifier;
    }

    public StringLabelContent(String title, Modifier modifier, int changed, int defaults) {
        this.classId = 1;
        this.$title = title;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        int updateChangedFlags;
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) composer;
                updateChangedFlags = ComposerKt.updateChangedFlags(3073);
                Function0 title = (Function0) this.$title;
                Modifier modifier = this.$modifier;
                u1_2.d(this.$$changed, this.$$default, title, modifier, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                // $$default goes last, after the flags, matching settingsHeader's parameter order.
                AppUtils.settingsHeader((String) this.$title, this.$modifier, composer3, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
