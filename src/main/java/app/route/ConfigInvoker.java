/*
 * A no-argument callback that sends an OpenSearchScreenClick to the stored Function1 and returns
 * Unit. Index 0 sends position 0, and any other index sends position 1.
 */
package app.route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigInvoker implements Function0 {
    public final int index;
    public final Function1 callback;

    public ConfigInvoker(Function1 function1, int i2) {
        this.index = i2;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Function1 function1 = this.callback;
                OpenSearchScreenClick openSearchScreenClick = new OpenSearchScreenClick(0);
                function1.invoke(openSearchScreenClick);
                return Unit.INSTANCE;
            // Every index except 0 lands here, so an out-of-range index still sends position 1.
            default:
                this.callback.invoke(new OpenSearchScreenClick(1));
                return Unit.INSTANCE;
        }
    }
}
