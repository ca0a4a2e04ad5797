package bubble

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.overlay.FloatingButtonController
import app.overlay.OverlayService

/**
 * Stand-in for the floating-bubble library's bottom background (not served here): a window with
 * [view] at the bottom of the screen, shown while the bubble is dragged, or all along when
 * [alwaysShown].
 */
class BottomPanelOverlay(context: Context, var view: View, val alwaysShown: Boolean) :
    FloatingButtonController(context, OverlayService.ViewId.BOTTOM) {
    val layoutParams: Any = WindowManager.LayoutParams()

    override val windowView get() = view
    override val windowParams get() = layoutParams as WindowManager.LayoutParams
}
