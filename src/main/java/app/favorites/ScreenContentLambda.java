/*
 * Captures the full argument set of BaseValueEncoder.FavoritesScreen and replays that call when
 * invoked with a composer. The sheet state, the favorites list, the enabled flag and the five
 * callbacks are forwarded unchanged in constructor order; only the change mask is adjusted.
 */
package app.favorites;

import app.ui.favorites.BaseValueEncoder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.SheetState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final SheetState state;
    public final List favorites;
    public final boolean enabled;
    public final Function1 onItemSelected;
    public final Function0 onAction;
    public final Function1 onItemEdited;
    public final Function1 onItemRemoved;
    public final Function0 onClose;
    /**
     * Mask captured at construction; invoke forwards changed | 1 through updateChangedFlags, so a
     * stored 6 is passed on as 7, and the incoming flags value plays no part.
     */
    public final int changed;

    public ScreenContentLambda(SheetState state, List favorites, boolean enabled, Function1 onItemSelected, Function0 onAction, Function1 onItemEdited, Function1 onItemRemoved, Function0 onClose, int changed) {
        this.state = state;
        this.favorites = favorites;
        this.enabled = enabled;
        this.onItemSelected = onItemSelected;
        this.onAction = onAction;
        this.onItemEdited = onItemEdited;
        this.onItemRemoved = onItemRemoved;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        BaseValueEncoder.FavoritesScreen(state, favorites, enabled, onItemSelected, onAction, onItemEdited, onItemRemoved, onClose, composer, updated);
        return Unit.INSTANCE;
    }
}
