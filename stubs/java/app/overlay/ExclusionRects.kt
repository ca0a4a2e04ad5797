package app.overlay

import android.graphics.Rect

/**
 * Stand-in for the floating-bubble library's list of gesture-exclusion rects, the areas of the
 * screen where the system's back gesture leaves the bubble alone.
 */
object ViewLocations {
    val registeredViews = mutableListOf<Rect>()
}
