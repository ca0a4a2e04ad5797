/*
 * Handles touches in one of two ways, chosen by kind. Kind 0 tracks taps on a TapController and
 * returns false, so it does not consume the event. Any other kind hands the event to
 * DragController.handleMotion and consumes it.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import app.bubble.DragController

class TouchListener(
    val target: Any,
    val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val controller = target as TapController
                if (event.action == MotionEvent.ACTION_UP) {
                    // A tap more than 300 ms after the previous one is not a repeat tap
                    val elapsed = System.currentTimeMillis() - controller.lastTapUpTime
                    // A negative gap, which happens when the clock moves back, also clears the
                    // flag. Within 300 ms the flag keeps its value, so onTapUp sees the repeat
                    // state before it is set to true for the next tap.
                    if (elapsed !in 0L..300L) {
                        controller.isRepeatTap = false
                    }
                    controller.onTapUp()
                    controller.isRepeatTap = true
                    controller.lastTapUpTime = System.currentTimeMillis()
                }
                false
            }
            else -> {
                val controller = target as DragController
                DragController.handleMotion(controller, event)
                true
            }
        }
    }
}
