/*
 * No-argument action that passes its stored enum value to a callback; variant 0 casts it to
 * CircleRadius, and any other variant casts it to MaxSpeed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import map.model.CircleRadius;
import map.model.MaxSpeed;

public final class DeferredAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Enum distance;

    /**
     * The enum must match the variant, or invoke throws ClassCastException.
     */
    public DeferredAction(Function1 function1, Enum distance, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.distance = distance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke((CircleRadius) this.distance);
                return Unit.INSTANCE;
            default:
                this.callback.invoke((MaxSpeed) this.distance);
                return Unit.INSTANCE;
        }
    }
}
