package app.overlay

import android.content.Context
import android.view.View
import android.view.WindowManager

/**
 * Stand-in for the floating-bubble library (not served here): one window over other apps, added,
 * moved and removed through the [WindowManager]. Each window is listed in [registeredViews] under
 * its [id] from its creation until [remove], so the service can find and remove them all.
 */
abstract class FloatingButtonController(context: Context, val id: OverlayService.ViewId) {
    protected val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /** The window's view and its layout parameters. */
    abstract val windowView: View?
    abstract val windowParams: WindowManager.LayoutParams?

    init {
        registeredViews.add(id to this)
    }

    /** True while the window is on screen. */
    val isShown: Boolean get() = windowView?.parent != null

    fun show() {
        if (!isShown) windowManager.addView(windowView, windowParams)
    }

    fun hide() {
        if (isShown) windowManager.removeView(windowView)
    }

    /** Applies [windowParams] again, after its position changed. */
    fun update() {
        if (isShown) windowManager.updateViewLayout(windowView, windowParams)
    }

    /** Takes the window off the screen for good. */
    fun remove() {
        hide()
        registeredViews.removeAll { it.second === this }
    }
}
