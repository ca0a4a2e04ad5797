/*
 * Implements TimeMark around a mutable monotonic ValueTimeMark field.
 */
package app.ui.map;

import kotlin.time.TimeSource;

public final class TimestampHolder implements TimeMark {
    public TimeSource.Monotonic.ValueTimeMark valueTimeMark;
}
