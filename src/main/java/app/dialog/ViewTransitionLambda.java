/*
 * Re-runs the transitionView composable from Compose with an AddressFetchState, a View and three
 * callbacks for start, change and end. It passes two flag words. The changed flags have their
 * lowest bit set, while the defaults mask is passed on unchanged.
 */
package app.dialog;

import android.view.View;

import map.model.AddressFetchState;

import views.ViewComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewTransitionLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean animated;
    public final AddressFetchState transition;
    public final View view;
    public final Function0 onStart;
    public final Function1 onChange;
    public final Function0 onEnd;

    /**
     * The constructor takes changed before defaults, but it stores defaults first; the two are
     * separate fields and are never mixed.
     */
    public ViewTransitionLambda(boolean animated, AddressFetchState transition, View view, Function0 onStart, Function1 onChange, Function0 onEnd, int changed, int defaults) {
        this.$$default = defaults;
        this.animated = animated;
        this.transition = transition;
        this.view = view;
        this.onStart = onStart;
        this.onChange = onChange;
        this.onEnd = onEnd;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // For example, stored changed flags 2 become 3 before Y.b_2.t. The defaults value is
        // passed as given.
        int t = Y.b_2.t(this.$$changed | 1);
        Function0 end = this.onEnd;
        int defaults = this.$$default;
        ViewComposables.transitionView(this.animated, this.transition, this.view, this.onStart, this.onChange, end, composer, t, defaults);
        return Unit.INSTANCE;
    }
}
