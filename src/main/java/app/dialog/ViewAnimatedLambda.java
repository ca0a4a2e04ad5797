/*
 * Re-runs the animatedView composable from Compose with a View, an animated flag, an alpha value
 * and start and end callbacks. The Composer comes from the call. The flags are the stored
 * $$changed value with its lowest bit set.
 */
package app.dialog;

import android.view.View;

import views.ViewComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewAnimatedLambda implements Function2 {
    public final int $$changed;
    public final boolean animated;
    public final View view;
    public final float alpha;
    public final Function0 onStart;
    public final Function0 onEnd;

    public ViewAnimatedLambda(boolean animated, View view, float alpha, Function0 onStart, Function0 onEnd, int changed) {
        this.animated = animated;
        this.view = view;
        this.alpha = alpha;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // For example, stored flags 6 become 7 before they pass through Y.b_2.t and on to
        // animatedView.
        int t = Y.b_2.t(this.$$changed | 1);
        Function0 end = this.onEnd;
        Function0 start = this.onStart;
        // The start callback goes before the end callback, which is the reverse of the order in
        // which the locals are read.
        ViewComposables.animatedView(this.animated, this.view, this.alpha, start, end, composer, t);
        return Unit.INSTANCE;
    }
}
