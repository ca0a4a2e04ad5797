package app.bubble

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.WindowManager
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.overlay.ComposeViewOwner
import app.overlay.FloatingButtonController
import app.overlay.OverlayService
import app.touch.TouchListener
import com.google.android.gms.internal.ads.sm
import com.torrydo.floatingbubbleview.MyBubbleLayout
import overlay.DragTouchListener

/**
 * Stand-in for the floating-bubble library's bubble (not served here): the window that holds the
 * overlay's content ([f]), with its layout parameters [d]. A touch that the content leaves to the
 * window drags it: TouchListener kind 1 hands it to [handleMotion], BubbleLambda kind 0 tells a
 * drag from a tap by [dragThreshold] pixels, and [listener] moves the window.
 */
class DragController(
    context: Context,
    val isDismissable: Boolean,
    hasContent: Boolean,
    val positionListener: Any?,
    dragThreshold: Float,
) : FloatingButtonController(context, OverlayService.ViewId.BUBBLE), sm {
    val f = MyBubbleLayout(context)
    override var d: Any? = null
    var listener: DragTouchListener? = null
    var isSticky = false

    /** Whether a touch may drag the window. */
    var enabled = true
    var isDragging = false

    /** Where the current touch went down, in screen pixels. */
    val initialTouch = PointF()
    private val dragDetector = BubbleLambda(this, dragThreshold, 0)

    override val windowView get() = f
    override val windowParams get() = d as WindowManager.LayoutParams?
    val layoutParams get() = d

    init {
        if (hasContent) {
            // Compose content outside an activity takes its lifecycle, saved state and recomposer
            // from the window's root.
            val owner = ComposeViewOwner().apply { hostView = f }
            owner.createComposition()
            f.setViewTreeLifecycleOwner(owner)
            f.setViewTreeSavedStateRegistryOwner(owner)
            f.setViewTreeViewModelStoreOwner(owner)
        }
        f.setOnTouchListener(TouchListener(this, 1))
        f.viewTreeObserver.addOnGlobalLayoutListener(BoundingExclusionRectUpdater(f, f))
    }

    override fun c() = update()
    fun updateLayout() = update()

    /** Removes the window. */
    fun a() = remove()

    /** Shows the window. */
    fun b() = show()

    companion object {
        fun handleMotion(controller: DragController, event: MotionEvent) {
            if (!controller.enabled) return
            if (event.action == MotionEvent.ACTION_DOWN) controller.initialTouch.set(event.rawX, event.rawY)
            controller.dragDetector(event)
            controller.listener?.onMotion(event)
        }
    }
}
