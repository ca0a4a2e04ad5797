/*
 * Re-runs one of four two-callback composables when Compose calls it with a Composer. It holds the
 * two Function0 arguments and the original changed flags. Its variant picks the target: 0 calls
 * DeleteFavoriteDialog, 1 calls u1_2.h, 2 calls V1_2.a, and any other value calls u1_2.g. The same
 * adjusted flags are used in every case.
 */
package app.dialog;

import app.ui.favorites.BaseValueEncoder;

import com.google.android.gms.internal.measurement.V1_2;
import com.google.android.gms.internal.measurement.u1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFunctionInvoker implements Function2 {
    public final int $$default;
    public final Function0 content;
    public final Function0 onClick;
    public final int $$changed;

    /**
     * The argument order is changed then variant, but the variant is stored in $$default.
     */
    public ComposeFunctionInvoker(Function0 content, Function0 onClick, int changed, int variant) {
        this.$$default = variant;
        this.content = content;
        this.onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The variant is read before the switch, so the branch depends only on how this instance
        // was built.
        int i = this.$$default;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        switch (i) {
            case 0:
                // Setting the lowest bit before passing the flags through Y.b_2.t turns, for
                // example, 4 into 5, and leaves 5 as 5. Each branch repeats this step with the
                // same stored value.
                int t = Y.b_2.t(this.$$changed | 1);
                BaseValueEncoder.DeleteFavoriteDialog(this.content, this.onClick, composer, t);
                return Unit.INSTANCE;
            case 1:
                int t2 = Y.b_2.t(this.$$changed | 1);
                u1_2.h(this.content, this.onClick, composer, t2);
                return Unit.INSTANCE;
            case 2:
                int t3 = Y.b_2.t(this.$$changed | 1);
                V1_2.a(this.content, this.onClick, composer, t3);
                return Unit.INSTANCE;
            default:
                int t4 = Y.b_2.t(this.$$changed | 1);
                u1_2.g(this.content, this.onClick, composer, t4);
                return Unit.INSTANCE;
        }
    }
}
