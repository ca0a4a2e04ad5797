/*
 * Gives a Compose view hosted outside an activity its own lifecycle, saved-state registry and
 * ViewModel store, plus a Recomposer driven on the current thread. createComposition moves the
 * lifecycle to CREATED, builds a fresh scope and Recomposer, and attaches that Recomposer to
 * hostView. hostView must therefore be set before the call.
 */
package app.overlay

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.zalnorio.fakegps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ComposeViewOwner : SavedStateRegistryOwner, ViewModelStoreOwner {
    var hostView: View? = null
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this@ComposeViewOwner)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    private val savedStateController =
        SavedStateRegistryController.create(this@ComposeViewOwner)
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry
    override val viewModelStore = ViewModelStore()
    /**
     * AndroidUiDispatcher.CurrentThread needs a Looper thread and supplies the frame clock that
     * the Recomposer needs.
     */
    private val coroutineContext: CoroutineContext = AndroidUiDispatcher.CurrentThread
    private var coroutineScope: CoroutineScope? = null
    private var composition: Recomposer? = null

    fun createComposition() {
        // State is restored only while the lifecycle is still INITIALIZED, so repeat calls skip
        // the restore.
        if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
            savedStateController.performRestore(null)
        }
        lifecycleRegistry.handleLifecycleEvent(
            Lifecycle.Event.ON_CREATE
        )
        // Cancelling the old scope keeps a repeat call from leaving an earlier recompose loop
        // running.
        coroutineScope?.let { it.cancel(null) }
        coroutineScope = CoroutineScope(coroutineContext)
        composition = Recomposer(coroutineContext)
        // The tag makes compositions under hostView use this Recomposer as their parent.
        hostView?.setTag(R.id.androidx_compose_ui_view_composition_context, composition)
        coroutineScope!!.launch {
            composition!!.runRecomposeAndApplyChanges()
        }
    }
}
