/*
 * Replays one of six composable calls from three untyped slots, choosing the call by kind. The
 * constructors differ only in which slot receives which argument, and invoke casts the slots back
 * according to kind, so the constructor used and the kind given must agree. Unlike the other
 * replay classes, each branch passes a fixed constant mask through updateChangedFlags rather than
 * one captured at construction.
 */
package app.favorites;

import app.gps.reset.ResetGpsState;
import app.ui.favorites.BaseValueEncoder;
import app.ui.panel.OverlayWidget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.V1_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.w1_2;

import cards.CardItems;
import render.RenderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in their given order, which matches kind 0 (label, action, action) and
     * kind 1 (label, detail, modifier).
     */
    public DispatchLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Puts the Function0 into second and the other object into third, which matches kinds 2 and 3,
     * whose branches read their callback or click handler from second.
     */
    public DispatchLambda(Object first, Object third, Function0 second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Always builds kind 4: the modifier goes in first and the two actions go in second and third.
     */
    public DispatchLambda(Function0 firstAction, Function0 secondAction, Modifier modifier, int flags) {
        this.kind = 4;
        this.second = firstAction;
        this.third = secondAction;
        this.first = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The branches use the fixed masks 1, 385, 1, 3073, 1 and 513 in turn; each has bit 0 set,
        // and none depends on the flags argument.
        switch (kind) {
            case 0: {
                String label = (String) this.first;
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.third;
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                BaseValueEncoder.FavoriteRow(label, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) this.first;
                String detail = (String) this.second;
                Modifier modifier = (Modifier) this.third;
                final int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                V1_2.b(label, detail, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ResetGpsState resetGpsState = (ResetGpsState) this.first;
                // Reads onChange from third and onDismiss from second, the reverse of their order
                // in the u1_2.p call.
                Function1 onChange = (Function1) this.third;
                Function0 onDismiss = (Function0) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                u1_2.p(resetGpsState, onChange, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                String label = (String) this.first;
                String detail = (String) this.third;
                Function0 onClick = (Function0) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                CardItems.InfoCard(label, detail, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.third;
                Modifier modifier = (Modifier) this.first;
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                w1_2.q(firstAction, secondAction, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 4 lands here: first must be an OverlayWidget, second a
            // Context and third a RenderState, and the widget's own RenderWidget is called rather
            // than a static composable.
            default: {
                RenderState renderState = (RenderState) this.third;
                int changed = RecomposeScopeImplKt.updateChangedFlags(513);
                ((OverlayWidget) this.first).RenderWidget((Context) this.second, renderState, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
