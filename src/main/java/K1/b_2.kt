package K1

import U.o0_2
import android.app.Activity
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import k1.r_2

/**
 * Helpers for back dispatching, bundles and accessibility nodes using API 33 methods.
 */
object b_2 {

    /**
     * Returns the [OnBackInvokedDispatcher] for this activity.
     */
    @JvmStatic
    fun a(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher

    /**
     * Retrieves a parcelable from a [Bundle] using the typed
     * [Bundle.getParcelable] overload.
     */
    @JvmStatic
    fun b(bundle: Bundle, key: String): Any? {
        // The typed overload needs API 33 and returns null when nothing is stored under key.
        return bundle.getParcelable(key, f.a_2::class.java)
    }

    /**
     * Returns [AccessibilityNodeInfo.getUniqueId].
     */
    @JvmStatic
    fun c(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    /**
     * Returns [AccessibilityNodeInfo.isTextSelectable].
     */
    @JvmStatic
    fun d(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }

    /**
     * Registers [callback] with the view's back dispatcher at
     * [OnBackInvokedDispatcher.PRIORITY_OVERLAY].
     */
    @JvmStatic
    fun e(view: r_2, callback: o0_2?) {
        // A null callback is ignored, so callers may pass an unset callback without checking it
        // first.
        if (callback == null) return
        // When no dispatcher is found, the safe call skips registration silently. Overlay priority
        // gets back events ahead of callbacks registered at default priority, such as those added
        // through g.
        view.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            callback,
        )
    }

    /**
     * Unregisters [callback] from the view's back dispatcher.
     */
    @JvmStatic
    fun f(view: r_2, callback: o0_2?) {
        if (callback == null) return
        // Removal must be given the same callback instance that e registered, or that callback
        // stays registered.
        view.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
    }

    /**
     * Registers a [OnBackInvokedCallback] on the given [dispatcher].
     *
     * @param dispatcher An [OnBackInvokedDispatcher].
     * @param callback   An [OnBackInvokedCallback].
     */
    @JvmStatic
    fun g(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback,
        )
    }

    /**
     * Unregisters a [OnBackInvokedCallback] from the given [dispatcher].
     *
     * @param dispatcher An [OnBackInvokedDispatcher].
     * @param callback   An [OnBackInvokedCallback].
     */
    @JvmStatic
    fun h(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }
}
