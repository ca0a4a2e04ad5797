/*
 * Converts compose Rects to platform Rects, truncating each float edge to an Int.
 */
package app.graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect

/** compose-ui's rect conversions. */
object RectConversions {
    fun toAndroidRect(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
