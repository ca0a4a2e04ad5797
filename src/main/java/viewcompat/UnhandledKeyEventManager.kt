package viewcompat

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The per-view state of unhandled key event dispatch before API 28 (androidx.core keeps its own
 * class for it private): the views with listeners, the views that captured a key code, and the
 * last event dispatched.
 */
class UnhandledKeyEventManager {
    @JvmField
    var viewsContainingListeners: WeakHashMap<View, Boolean>? = null

    @JvmField
    var capturedKeys: SparseArray<WeakReference<View>>? = null

    @JvmField
    var lastDispatchedPreViewKeyEvent: WeakReference<KeyEvent>? = null
}
