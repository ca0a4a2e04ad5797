/*
 * Keeps a shared list of floating buttons by view id, and reads a view's top-left position in
 * screen pixels.
 */
package app.overlay

import android.view.View

val registeredViews = mutableListOf<Pair<OverlayService.ViewId, FloatingButtonController>>()

fun View.getScreenLocation(): Pair<Int, Int> {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Pair(location[0], location[1])
}
