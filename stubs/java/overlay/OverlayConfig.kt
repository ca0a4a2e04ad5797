package overlay

import android.content.Context
import android.graphics.Point
import android.view.View

/**
 * Stand-in for the floating-bubble library's bubble settings (not served here), which the
 * service fills and hands to its showOverlay: the content, where the bubble starts, its drag
 * threshold in pixels ([initialScale]), whether it snaps to the screen's edges, its close target
 * and its position listener.
 */
class OverlayConfig(val context: Context) {
    var content: View? = null
    var isSticky = false
    var isDismissable = true
    var hasBottomPanel = false
    var windowAnimations: Int? = null
    val position = Point()
    var initialScale = 0f
    var snapToEdge = true
    var closeIcon: View? = null
    var closeGravity = 0
    var closeOffsetX = 0
    var closeOffsetY = 0
    var positionListener: Any? = null
}
