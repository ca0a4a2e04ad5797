package state

import androidx.compose.animation.core.TransitionState

/** A transition state's running flag, as BubbleLambda kind 1 sets it. */
class ValueState(private val state: TransitionState<*>) {
    fun setValue(running: Boolean) {
        state.isRunning = running
    }
}
