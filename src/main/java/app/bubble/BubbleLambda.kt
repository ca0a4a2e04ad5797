/*
 * Runs one of three behaviours as a single one-argument function, chosen by kind, with target and
 * value read differently for each. Kind 0 takes a MotionEvent and uses target as a DragController
 * and value as a movement threshold in pixels. Kind 1 takes a frame time in nanoseconds and uses
 * target as a FrameTransition and value as a duration scale. Any other kind takes a
 * SemanticsReceiver and uses target as a FloatRange and value as the current value. A wrong
 * argument or target type fails with a ClassCastException.
 */
package app.bubble

import android.view.MotionEvent
import animation.FrameTransition
import bounds.FloatRange
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToLong
import semantics.RangeInfo
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import state.ValueState

class BubbleLambda(
    val target: Any?,
    val value: Float,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the range variant: the range goes into target and kind becomes 2, so invoke takes the
     * semantics branch.
     */
    constructor(value: Float, range: FloatRange) : this(range, value, 2)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Marks a drag once the pointer moves further than the threshold from the touch-down point
                val event = arg as MotionEvent
                val controller = target as DragController
                // ACTION_DOWN and ACTION_UP both clear the flag, and any other action leaves it
                // unchanged; the flag's current value is returned.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> controller.isDragging = false
                    MotionEvent.ACTION_UP -> controller.isDragging = false
                    MotionEvent.ACTION_MOVE -> if (abs(event.rawX - controller.initialTouch.x) > value
                        || abs(event.rawY - controller.initialTouch.y) > value
                    ) {
                        controller.isDragging = true
                    }
                }
                return controller.isDragging
            }
            1 -> {
                // Frame callback: advances the transition's play time, scaled by the duration scale
                val frameTimeNanos = (arg as Number).toLong()
                val transition = target as FrameTransition
                if (!transition.isSeeking()) {
                    val startTime = transition.startTime
                    // Long.MIN_VALUE marks a transition that has not started, so the first frame
                    // records its own time as the start and sets running to true.
                    if (startTime.get() == Long.MIN_VALUE) {
                        startTime.set(frameTimeNanos)
                        (transition.state.running as ValueState).setValue(true)
                    }
                    var playTime = frameTimeNanos - startTime.get()
                    // Elapsed time is divided by the scale; with scale 2, 100,000,000 ns elapsed
                    // gives 50,000,000. A zero scale skips the division and tells onFrame so
                    // through its second argument.
                    if (value != 0f) {
                        playTime = (playTime.toDouble() / value).roundToLong()
                    }
                    // Only a transition without a parent stores its play time here.
                    if (transition.parent == null) {
                        transition.playTime.set(playTime)
                    }
                    transition.onFrame(playTime, value == 0f)
                }
                return Unit
            }
            else -> {
                val receiver = arg as SemanticsReceiver
                val range = target as FloatRange
                // The value is clamped into the range, so 1.5 in 0..1 is reported as 1.0.
                val rangeInfo = RangeInfo(value.coerceIn(range), range)
                SemanticsKeys.rangeInfo.assign(receiver, rangeInfo)
                return Unit
            }
        }
    }
}
