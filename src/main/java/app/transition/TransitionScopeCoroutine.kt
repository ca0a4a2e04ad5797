/*
 * Turns the PostExit-settled check into a snapshot flow. Each emitted Boolean goes to a
 * TransitionCollector built over the scope, the transition and the shared Boolean state. The call
 * suspends for as long as collection runs.
 */
package app.transition

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal class TransitionScopeCoroutine(
    private val state: Transition<AddressRecord>,
    private val animationScope: MutableState<Boolean>
) : suspend (TransitionScope) -> Unit {
    override suspend fun invoke(scope: TransitionScope) {
        val flow = snapshotFlow(ExitCheckProvider(state, 0))
        val collector = TransitionCollector(scope, state, animationScope, 2)
        flow.collect(collector)
    }
}
