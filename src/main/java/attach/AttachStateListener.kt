package attach

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner

/** A map view's attach listener: [observer] follows the lifecycle of the window's owner while attached. */
class AttachStateListener(private val observer: LifecycleEventObserver) : View.OnAttachStateChangeListener {
    private var lifecycle: Lifecycle? = null

    override fun onViewAttachedToWindow(v: View) {
        lifecycle = v.findViewTreeLifecycleOwner()?.lifecycle?.also { it.addObserver(observer) }
    }

    override fun onViewDetachedFromWindow(v: View) {
        lifecycle?.removeObserver(observer)
        lifecycle = null
    }
}
