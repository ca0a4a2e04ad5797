package bubble

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.overlay.FloatingButtonController
import app.overlay.OverlayService

/**
 * Stand-in for the floating-bubble library's close target (not served here): a window with
 * [icon] at the bottom of the screen, [offsetX] and [offsetY] pixels from its centre, shown while
 * a bubble that can be dismissed is dragged.
 */
class CloseButtonHolder(context: Context, val icon: View, offsetX: Int, offsetY: Int) :
    FloatingButtonController(context, OverlayService.ViewId.CLOSE) {
    val d: Any? = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        x = offsetX
        y = offsetY
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        format = android.graphics.PixelFormat.TRANSLUCENT
        type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    }

    override val windowView get() = icon
    override val windowParams get() = d as WindowManager.LayoutParams?

    fun a() = remove()
}
