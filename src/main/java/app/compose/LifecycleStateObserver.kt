package app.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import navigation.NavController
import app.task.MutableState
import state.StartStateHolder

/**
 * kind picks the target. 0 is a MutableState<Boolean>, 1 is a NavController, and any other value
 * is a StartStateHolder.
 */
class LifecycleStateObserver(val state: Any?, val kind: Int) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val mutableState = state as MutableState<Boolean>
                // Update the state based on the current lifecycle event.
                when (event) {
                    // If the screen is started, update the state to true.
                    Lifecycle.Event.ON_START -> {
                        // The value is true from ON_START until ON_STOP. Every other event leaves
                        // it unchanged.
                        mutableState.value = true
                    }
                    // If the screen is stopped, update the state to false.
                    Lifecycle.Event.ON_STOP -> {
                        mutableState.value = false
                    }
                    // Ignore other lifecycle events.
                    else -> {}
                }
            }
            1 -> {
                // Forward the target state to the controller and its back stack entries.
                val controller = state as NavController
                controller.hostLifecycleState = event.targetState
                // Back stack entries are updated only once a graph is set. Before that, only the
                // controller's own host state changes.
                if (controller.graph != null) {
                    for (entry in controller.backQueue) {
                        entry.hostLifecycleState = event.targetState
                        // The host state is set before updateState, so each entry recomputes from
                        // the new value.
                        entry.updateState()
                    }
                }
            }
            else -> {
                val holder = state as StartStateHolder
                // This mirrors kind 0, but on the holder's started field.
                if (event == Lifecycle.Event.ON_START) {
                    holder.started = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    holder.started = false
                }
            }
        }
    }
}
