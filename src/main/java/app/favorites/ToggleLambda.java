/*
 * Replays one of two composable calls, chosen by kind, from a boolean, a subject, a callback and a
 * change mask. Each constructor fixes kind. invoke casts subject and callback back to the types
 * that kind needs, then passes changed | 1 through updateChangedFlags.
 */
package app.favorites;

import app.route.RouteRequest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.internal.measurement.w1_2;

import cards.CardItems;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    public final boolean enabled;
    public final int changed;
    public final Object subject;
    /**
     * Typed as kotlin.Function so that one slot can hold the Function0 of kind 0 or the Function1
     * of kind 1.
     */
    public final Function callback;

    /**
     * Kind 0: the confirm action is stored in subject and the dismiss action in callback, and they
     * are passed in that order to w1_2.c.
     */
    public ToggleLambda(boolean enabled, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.subject = onConfirm;
        this.callback = onDismiss;
        this.changed = changed;
    }

    public ToggleLambda(RouteRequest routeRequest, boolean enabled, Function1 onChange, int changed) {
        this.kind = 1;
        this.subject = routeRequest;
        this.enabled = enabled;
        this.callback = onChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int flags;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The flags argument must be an Integer here; any other boxed type fails this cast.
        Integer changedArg = (Integer) flagsArg;
        switch (kind) {
            case 0: {
                changedArg.intValue();
                boolean enabled = this.enabled;
                Function0 onConfirm = (Function0) this.subject;
                Function0 onDismiss = (Function0) this.callback;
                flags = this.changed;
                w1_2.c(enabled, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Handles kind 1, the only other value either constructor sets, and draws the route
            // request card with the stored mask plus bit 0; for example, 8 becomes 9.
            default: {
                changedArg.intValue();
                RouteRequest routeRequest = (RouteRequest) this.subject;
                boolean enabled = this.enabled;
                Function1 onChange = (Function1) this.callback;
                flags = this.changed;
                CardItems.RouteRequestCard(routeRequest, enabled, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
