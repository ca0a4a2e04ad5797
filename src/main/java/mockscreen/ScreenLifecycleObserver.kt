package mockscreen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A screen's resume observer ([kind] 0): each time the screen comes back, its two dialog flags
 * are cleared and [onResult] gets the context, so the screen reads the system's state again.
 */
class ScreenLifecycleObserver(
    private val context: Context,
    private val onResult: Function1<*, *>,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val kind: Int,
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        (first as MutableState<Boolean>).value = false
        (second as MutableState<Boolean>).value = false
        (onResult as (Any?) -> Any?)(context)
    }
}
