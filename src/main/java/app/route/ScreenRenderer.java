/*
 * A two-argument composable body that forwards the stored BrideNiaState, the select callback, the
 * enabled flag, the back callback and the action callback to w1_2.l. The composer comes from the
 * first invoke argument, and b_2.t(1) is passed last on each call.
 */
package app.route;

import com.google.android.gms.internal.measurement.w1_2;

import Y.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final BrideNiaState state;
    public final Function1 onSelect;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function1 onAction;

    public ScreenRenderer(BrideNiaState brideNiaState, Function1 function1, boolean z, Function0 function0, Function1 function12, int i2) {
        this.state = brideNiaState;
        this.onSelect = function1;
        this.enabled = z;
        this.onBack = function0;
        this.onAction = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first invoke argument is cast to Composer, so any other type throws
        // ClassCastException.
        w1_2.l(this.state, this.onSelect, this.enabled, this.onBack, this.onAction, (Composer) obj, b_2.t(1));
        return Unit.INSTANCE;
    }
}
