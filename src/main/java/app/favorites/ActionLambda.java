/*
 * Holds the arguments of one composable call and replays that call when invoked with a composer,
 * picking the target by kind. A constructor fixes kind and fills item, extra, the two callbacks
 * and a change mask. invoke casts the generic fields back to the types the chosen composable
 * expects. It then passes the stored mask, with bit 0 set, through updateChangedFlags. The same
 * slots are reused across kinds, so each constructor must pair the right kind with the right value
 * types, or the casts in invoke throw ClassCastException.
 */
package app.favorites;

import app.route.BrideNiaState;
import app.route2.ListItems;
import favorite.FavoriteItem;
import map.MapCallbacks;
import map.model.FavoriteModel;
import bridenia.BrideNiaMainState;

import android.location.Location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.w1_2;

import cards.CardItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    /**
     * Change mask captured at construction; invoke forwards this value, not the flags argument,
     * after OR-ing in 1, so a stored 4 becomes 5.
     */
    public final int changed;
    public final Object item;
    public final Function1 onValue;
    /**
     * Holds a different type per kind: a Function0 for kind 0, a Modifier for kinds 1, 2 and the
     * default branch, a String for kind 3 and a Function1 for kind 4.
     */
    public final Object extra;
    public final Function0 onAction;

    /**
     * Always builds kind 3, whose branch reads both item and extra as Strings.
     */
    public ActionLambda(String item, String extra, Function1 onValue, Function0 onAction, int changed) {
        this.kind = 3;
        this.item = item;
        this.extra = extra;
        this.onValue = onValue;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * General form: the caller picks kind and must give item and extra the types that kind's
     * branch casts them to.
     */
    public ActionLambda(Object item, Function1 onValue, Function0 onAction, Object extra, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.onValue = onValue;
        this.extra = extra;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * Always builds kind 4, storing the second callback in extra, which that branch casts back to
     * Function1.
     */
    public ActionLambda(BrideNiaMainState brideNiaMainState, Function1 onValue, Function1 onSecondValue, Function0 onAction, int changed) {
        this.kind = 4;
        this.item = brideNiaMainState;
        this.onValue = onValue;
        this.extra = onSecondValue;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Function0 onSecondAction = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FavoriteItem.content((FavoriteModel) this.item, this.onValue, this.onAction, onSecondAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapCallbacks.locationContent((Location) this.item, this.onValue, this.onAction, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                w1_2.n((BrideNiaState) this.item, this.onValue, this.onAction, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                w1_2.o((String) this.item, (String) this.extra, this.onValue, this.onAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 onSecondValue = (Function1) this.extra;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                C1_2.p((BrideNiaMainState) this.item, this.onValue, onSecondValue, this.onAction, composer, updated);
                return Unit.INSTANCE;
            }
            // Reached by kind 5 or any value outside 0 to 4, so such a kind needs a ListItems item
            // and a Modifier extra.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CardItems.ListItemsCard((ListItems) this.item, this.onValue, this.onAction, (Modifier) this.extra, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
