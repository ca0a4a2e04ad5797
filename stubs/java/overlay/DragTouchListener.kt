package overlay

import android.animation.ValueAnimator
import android.app.Service
import android.graphics.Rect
import android.view.MotionEvent
import android.view.WindowManager
import animation.FloatValueListener
import app.bubble.DragController
import app.delegate.DelegatingHandler
import app.overlay.OverlayService
import app.overlay.WindowXUpdater
import app.overlay.getScreenLocation
import app.overlay.registeredViews
import bubble.BottomPanelOverlay
import metrics.OverlayMetrics
import util.UnitTypeCheck

/**
 * Stand-in for the floating-bubble library's drag behaviour (not served here): a drag moves the
 * bubble's window with the finger (and tells its position listener), shows the bottom panel and,
 * for a bubble that can be dismissed, the close target; dropped on that target the bubble's
 * service stops, else with [snapToEdge] the window slides to the nearer side of the screen.
 * [closeGravity] and [dragThreshold] are the library's close placement and drag threshold, which
 * the bubble itself applies.
 */
class DragTouchListener(
    val service: Service,
    val controller: DragController,
    val snapToEdge: Boolean,
    val closeGravity: Int,
    val dragThreshold: Float,
) {
    private var startX = 0
    private var startY = 0

    private fun window(id: OverlayService.ViewId) = registeredViews.firstOrNull { it.first == id }?.second

    fun onMotion(event: MotionEvent) {
        val params = controller.layoutParams as WindowManager.LayoutParams
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = params.x
                startY = params.y
            }
            MotionEvent.ACTION_MOVE -> if (controller.isDragging) {
                val x = startX + event.rawX - controller.initialTouch.x
                val y = startY + event.rawY - controller.initialTouch.y
                DelegatingHandler(controller, 0).setPosition(x, y)
                @Suppress("UNCHECKED_CAST")
                (controller.positionListener as? (Int, Int) -> Unit)?.invoke(x.toInt(), y.toInt())
                window(OverlayService.ViewId.BOTTOM)?.show()
                if (controller.isDismissable) window(OverlayService.ViewId.CLOSE)?.show()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val panel = window(OverlayService.ViewId.BOTTOM)
                if (panel is BottomPanelOverlay && !panel.alwaysShown) panel.hide()
                val close = window(OverlayService.ViewId.CLOSE)
                if (close != null && close.isShown) {
                    close.hide()
                    if (bounds(controller.f).intersect(bounds(close.windowView!!))) {
                        service.stopSelf()
                        return
                    }
                }
                if (snapToEdge) snap(params)
            }
        }
    }

    private fun bounds(view: android.view.View) =
        view.getScreenLocation().let { (x, y) -> Rect(x, y, x + view.width, y + view.height) }

    /** Slides the window to the nearer side of the screen. */
    private fun snap(params: WindowManager.LayoutParams) {
        val screenWidth = OverlayMetrics.overlayWindow.metrics().screenSize().width
        val target = if (params.x + controller.f.width / 2 < screenWidth / 2) 0 else screenWidth - controller.f.width
        val updater: FloatValueListener = WindowXUpdater(UnitTypeCheck(controller))
        ValueAnimator.ofFloat(params.x.toFloat(), target.toFloat()).apply {
            addUpdateListener { updater.onValueChanged(it.animatedValue as Float) }
        }.start()
    }
}
