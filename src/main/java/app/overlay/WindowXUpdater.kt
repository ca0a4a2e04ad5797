/*
 * Moves a floating window sideways by writing each animated float, truncated to an int, into the
 * window's layout x and asking the drag controller to lay it out again.
 */
package app.overlay

import android.view.WindowManager
import animation.FloatValueListener
import app.bubble.DragController
import util.UnitTypeCheck

internal class WindowXUpdater(private val holder: UnitTypeCheck) : FloatValueListener {
    override fun onValueChanged(f: Float) {
        val dragController = holder.value as DragController
        // If the layout params aren't WindowManager.LayoutParams or the update throws, the error
        // is ignored and the window keeps its position.
        try {
            val layoutParams =
                dragController.layoutParams as WindowManager.LayoutParams
            layoutParams.x = f.toInt()
            dragController.updateLayout()
        } catch (e: Exception) {
        }
    }
}
