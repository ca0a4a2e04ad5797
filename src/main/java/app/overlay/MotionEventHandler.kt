/*
 * Two fixed motion-event handlers: ignoreEvent returns Unit for every event, and rejectEvent
 * returns false.
 */
package app.overlay

import android.view.MotionEvent

class MotionEventHandler private constructor(private val kind: Int) : (MotionEvent) -> Any {

    override fun invoke(event: MotionEvent): Any = when (kind) {
        0 -> Unit
        else -> false
    }

    companion object {
        val ignoreEvent = MotionEventHandler(0)
        val rejectEvent = MotionEventHandler(1)
    }
}
