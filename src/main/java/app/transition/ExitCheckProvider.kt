/*
 * Reads a Boolean from a transition. kind 0 reports whether it has settled in PostExit, with both
 * current and target there. Any other kind reports whether it is still running.
 */
package app.transition

import androidx.compose.animation.core.Transition

internal class ExitCheckProvider(
    private val state: Transition<AddressRecord>,
    private val kind: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (kind) {
            0 -> state.currentState == AddressRecord.PostExit && state.targetState == AddressRecord.PostExit
            else -> state.isRunning
        }
    }
}
