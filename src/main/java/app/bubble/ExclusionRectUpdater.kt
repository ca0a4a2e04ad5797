/*
 * Waits for the root view's first layout with a non-zero size and then removes itself, so the work
 * runs once. On Android Q and later it excludes a strip from system gestures, starting at the left
 * edge, as wide as the bubble layout and as tall as the current window. This replaces the contents
 * of the shared ViewLocations.registeredViews list.
 */
package app.bubble

import android.graphics.Rect
import android.os.Build
import android.util.Size
import android.view.View
import android.view.ViewTreeObserver
import com.torrydo.floatingbubbleview.MyBubbleLayout
import overlay.DisplayInfo
import app.overlay.ViewLocations

class BoundingExclusionRectUpdater(val rootView: View, val bubbleLayout: MyBubbleLayout) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (rootView.getMeasuredWidth() > 0 && rootView.getMeasuredHeight() > 0) {
            // If either measured size is zero, the listener stays registered and tries again on
            // the next layout pass.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val windowManager = DisplayInfo.screen()
                val windowSize: Size = windowManager.currentWindowSize()
                val left = 0
                val top = 0
                val right = bubbleLayout.getWidth()
                val bottom = windowSize.getHeight()
                // Clearing first leaves the single strip as the only excluded rectangle.
                ViewLocations.registeredViews.clear()
                ViewLocations.registeredViews.add(Rect(left, top, right, bottom))
                bubbleLayout.setSystemGestureExclusionRects(ViewLocations.registeredViews)
            }
        }
    }
}
