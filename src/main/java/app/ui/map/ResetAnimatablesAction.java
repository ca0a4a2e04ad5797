/*
 * Resets six float states in one call: centerYStart takes bottomStart, startX takes centerYEnd,
 * and centerX, startY, endX and endY go to 0. The two plain floats are fixed at construction, so
 * every call restores the same starting point.
 */
package app.ui.map;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAnimatablesAction implements Function0 {
    public final float $bottomStart;
    public final float $centerYEnd;
    public final MutableFloatState $centerYStart;
    public final MutableFloatState $startX;
    public final MutableFloatState $centerX;
    public final MutableFloatState $startY;
    public final MutableFloatState $endX;
    public final MutableFloatState $endY;

    public ResetAnimatablesAction(float bottomStart, float centerYEnd, MutableFloatState centerYStart, MutableFloatState startX, MutableFloatState centerX, MutableFloatState startY, MutableFloatState endX, MutableFloatState endY) {
        this.$bottomStart = bottomStart;
        this.$centerYEnd = centerYEnd;
        this.$centerYStart = centerYStart;
        this.$startX = startX;
        this.$centerX = centerX;
        this.$startY = startY;
        this.$endX = endX;
        this.$endY = endY;
    }

    @Override
    public final Object invoke() {
        // Each write goes to a MutableFloatState, so composition reading these states sees the new
        // values; the six writes are independent, so their order does not change the end result.
        this.$centerYStart.setFloatValue(this.$bottomStart);
        this.$startX.setFloatValue(this.$centerYEnd);
        this.$centerX.setFloatValue(0.0f);
        this.$startY.setFloatValue(0.0f);
        this.$endX.setFloatValue(0.0f);
        this.$endY.setFloatValue(0.0f);
        return Unit.INSTANCE;
    }
}
