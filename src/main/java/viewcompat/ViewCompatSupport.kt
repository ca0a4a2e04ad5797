package viewcompat

import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompatCalls

/** androidx.core's ViewCompat, for what it keeps to its package. */
object ViewCompatSupport {
    @JvmStatic
    fun dispatchUnhandledKeyEventBeforeCallback(root: View, event: KeyEvent): Boolean =
        ViewCompatCalls.dispatchUnhandledKeyEventBeforeCallback(root, event)
}
