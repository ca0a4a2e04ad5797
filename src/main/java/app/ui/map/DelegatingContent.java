/*
 * A two-argument Compose callback that re-renders one of four composables, chosen by classId, with
 * the values captured at construction. invoke casts its first argument to Composer and ignores the
 * second. It derives flags from the stored $$changed and forwards tab, isPro, items and action,
 * casting each to the type the chosen target takes. The four object fields are untyped, so if
 * classId does not match the argument types, the mismatch only shows up as a ClassCastException
 * when invoke runs.
 */
package app.ui.map;

import app.route2.ListItems;
import androidx.compose.runtime.Composer;
import app.task.ComposerKt;
import cards.CardKt;
import androidx.compose.ui.Modifier;
import navigation.BottomNavItem;
import navitem.NavItemSection;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.SheetState;

import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.w1_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingContent implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final Object $tab;
    public final boolean $isPro;
    public final Function $items;
    public final Object $action;
    public final int $$changed;

    /**
     * The two constructors differ only in parameter order and in the declared type of items, and
     * both fill the same fields; the caller must pass a classId that matches the objects it
     * supplies.
     */
    public DelegatingContent(Object tab, boolean isPro, Function items, Object action, int changed, int classId) {
        this.classId = classId;
        this.$tab = tab;
        this.$isPro = isPro;
        this.$items = items;
        this.$action = action;
        this.$$changed = changed;
    }

    public DelegatingContent(boolean isPro, Object tab, Function1 items, Object action, int changed, int classId) {
        this.classId = classId;
        this.$isPro = isPro;
        this.$tab = tab;
        this.$items = items;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        int updateChangedFlags;
        int updateChangedFlags2;
        Composer composer2 = (Composer) composer;
        switch (this.classId) {
            case 0:
                // Each branch ORs 1 into the stored flags and runs the result through
                // updateChangedFlags before passing it as the target's last argument; for
                // $$changed = 6 the value passed in is 7.
                updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                NavItemSection.NavItemRow(this.$isPro, (BottomNavItem) this.$tab, (Function1) this.$items, (Modifier) this.$action, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            // Case 1 needs tab as the card's CardColors, items as a Function0 and action as a
            // RevenueCat Package.
            case 1:
                updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                u1_2.a((CardColors) this.$tab, this.$isPro, (Function0) this.$items, (com.revenuecat.purchases.Package) this.$action, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Case 2 reads tab as ListItems and action as a Function0, whereas case 0 reads action
            // as a Modifier.
            case 2:
                updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                CardKt.ListItemsCard(this.$isPro, (ListItems) this.$tab, (Function1) this.$items, (Function0) this.$action, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                w1_2.a((SheetState) this.$tab, this.$isPro, (Function1) this.$items, (Function0) this.$action, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
