/*
 * Re-renders one of three composables with values captured when it was built. Each constructor
 * fixes classId by its parameter types. A MaxSpeed first gives 0 and goes to u1_2.l. A boolean
 * then a String gives 1 and goes to AppUtils.CategoryChoiceSection. A List first gives 2 and goes
 * to BaseValueEncoder.FavoritesSection. The shared fields hold different things in each case, so
 * invoke casts them back to the types the matching constructor took, and every branch derives its
 * flags from $$changed with the low bit set.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;
import app.ui.favorites.BaseValueEncoder;
import app.ui.util.AppUtils;
import map.model.MaxSpeed;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.u1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int classId;
    public final Object $items;
    public final boolean $enabled;
    /**
     * The only boolean besides $enabled; its position in the target's argument list differs from
     * case to case.
     */
    public final boolean $title$outlinedTextFieldParameters;
    public final Function1 $titleTextAlign;
    /**
     * Holds a Function0 in cases 0 and 2 and an Enum in case 1.
     */
    public final Object $title;
    /**
     * Holds a Function1 in cases 0 and 2 and the EnumEntries in case 1.
     */
    public final Object $titleModifier;
    /**
     * Holds a Modifier in cases 0 and 1, but a Function1 in case 2.
     */
    public final Object $modifier;
    public final int $$changed;

    public ListContent(List items, boolean enabled, boolean outlinedTextFieldParameters, Function1 titleTextAlign, Function0 title, Function1 titleModifier, Function1 modifier, int changed) {
        this.classId = 2;
        this.$items = items;
        this.$enabled = enabled;
        this.$title$outlinedTextFieldParameters = outlinedTextFieldParameters;
        this.$titleTextAlign = titleTextAlign;
        this.$title = title;
        this.$titleModifier = titleModifier;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    public ListContent(MaxSpeed items, boolean enabled, Function0 title, boolean outlinedTextFieldParameters, Function1 titleTextAlign, Function1 titleModifier, Modifier modifier, int changed) {
        this.classId = 0;
        this.$items = items;
        this.$enabled = enabled;
        this.$title = title;
        this.$title$outlinedTextFieldParameters = outlinedTextFieldParameters;
        this.$titleTextAlign = titleTextAlign;
        this.$titleModifier = titleModifier;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * For case 1, the String goes into $items and the enum entries into $titleModifier, so the
     * chosen enum and its entry list reach CategoryChoiceSection together.
     */
    public ListContent(boolean enabled, String items, Enum title, EnumEntries titleModifier, Function1 titleTextAlign, boolean outlinedTextFieldParameters, Modifier modifier, int changed) {
        this.classId = 1;
        this.$enabled = enabled;
        this.$items = items;
        this.$title = title;
        this.$titleModifier = titleModifier;
        this.$titleTextAlign = titleTextAlign;
        this.$title$outlinedTextFieldParameters = outlinedTextFieldParameters;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        int updateChangedFlags;
        Composer composer2 = (Composer) composer;
        switch (this.classId) {
            case 0:
                updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                u1_2.l((MaxSpeed) this.$items, this.$enabled, (Function0) this.$title, this.$title$outlinedTextFieldParameters, this.$titleTextAlign, (Function1) this.$titleModifier, (Modifier) this.$modifier, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                AppUtils.CategoryChoiceSection(this.$enabled, (String) this.$items, (Enum) this.$title, (EnumEntries) this.$titleModifier, this.$titleTextAlign, this.$title$outlinedTextFieldParameters, (Modifier) this.$modifier, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                BaseValueEncoder.FavoritesSection((List) this.$items, this.$enabled, this.$title$outlinedTextFieldParameters, this.$titleTextAlign, (Function0) this.$title, (Function1) this.$titleModifier, (Function1) this.$modifier, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
