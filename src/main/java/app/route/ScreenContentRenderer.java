/*
 * A two-argument composable body whose mode is set by the constructor that built it. The
 * address-fetch constructor sets mode 1, and invoke then passes the fetch state, the enabled flag
 * and a no-argument callback to AppUtils.OptimiseStatus. The other constructor sets mode 0, and
 * invoke passes the flag, a Function1 and a Modifier to w1_2.p.
 */
package app.route;

import com.google.android.gms.internal.measurement.w1_2;

import Y.b_2;
import androidx.compose.runtime.Composer;

import app.ui.shared.AppUtils;

import androidx.compose.ui.Modifier;

import map.model.AddressFetchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final int mode;
    /**
     * Holds a Function1 in mode 0 and an AddressFetchState in mode 1, so invoke casts it according
     * to mode.
     */
    public final Object content;
    public final boolean enabled;
    /**
     * Holds a Modifier in mode 0 and a Function0 in mode 1.
     */
    public final Object handler;

    public ScreenContentRenderer(AddressFetchState addressFetchState, boolean z, Function0 function0, int i2) {
        this.mode = 1;
        this.content = addressFetchState;
        this.enabled = z;
        this.handler = function0;
    }

    public ScreenContentRenderer(boolean z, Function1 function1, Modifier modifier, int i2) {
        this.mode = 0;
        this.enabled = z;
        this.content = function1;
        this.handler = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue;
        boolean lInvoke;
        Function1 function1;
        Modifier modifier;
        AddressFetchState addressFetchState;
        Function0 function0;
        int i2 = this.mode;
        // The first invoke argument must be a Composer in both modes.
        Composer composer = (Composer) obj;
        switch (i2) {
            case 0:
                // b_2.t(1) is computed again on each call and passed as the last argument.
                iIntValue = b_2.t(1);
                lInvoke = this.enabled;
                function1 = (Function1) this.content;
                modifier = (Modifier) this.handler;
                w1_2.p(lInvoke, function1, modifier, composer, iIntValue);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here; only the address-fetch constructor, which sets 1,
            // leads to this branch.
            default:
                iIntValue = b_2.t(1);
                lInvoke = this.enabled;
                addressFetchState = (AddressFetchState) this.content;
                function0 = (Function0) this.handler;
                AppUtils.OptimiseStatus(addressFetchState, lInvoke, function0, composer, iIntValue);
                return Unit.INSTANCE;
        }
    }
}
