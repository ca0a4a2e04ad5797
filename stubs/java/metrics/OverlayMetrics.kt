package metrics

import android.content.res.Resources
import android.util.Size
import kotlin.math.roundToInt
import overlay.DisplayInfo

/** Stand-in for the floating-bubble library's screen metrics: dp to pixels, and the screen's size as last read. */
object OverlayMetrics {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    val overlayWindow = OverlayWindow()

    class OverlayWindow {
        private var size = Size(0, 0)

        /** Reads the screen's size again (after a rotation). */
        fun update() {
            size = DisplayInfo.screen().currentWindowSize()
        }

        fun metrics() = this
        fun screenSize() = size
    }
}
