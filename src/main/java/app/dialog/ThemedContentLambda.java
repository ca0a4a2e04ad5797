/*
 * Re-runs the C1_2.e composable from Compose with the AdLoadState and four Function0 callbacks
 * captured when this lambda was made. Only the Composer is taken from the call arguments. The
 * flags used come from the stored $$changed value, not from p2.
 */
package app.dialog;

import com.google.android.gms.internal.measurement.C1_2;

import map.model.AdLoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final AdLoadState state;
    public final Function0 content;
    public final Function0 modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int $$changed;

    public ThemedContentLambda(AdLoadState state, Function0 content, Function0 modifier, Function0 onClick, Function0 onLongClick, int changed) {
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Sets the lowest bit of the stored changed flags (for example 8 becomes 9) and passes the
        // result through Y.b_2.t before the call.
        int t = Y.b_2.t(this.$$changed | 1);
        Function0 longClick = this.onLongClick;
        Function0 click = this.onClick;
        // The callbacks go in as state, content, modifier, click and long click, matching the
        // field order rather than the order of the locals above.
        C1_2.e(this.state, this.content, this.modifier, click, longClick, composer, t);
        return Unit.INSTANCE;
    }
}
