/*
 * Copies each remote config flow value into the screen state's in-app update data for as long as
 * the collecting coroutine runs.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class StateFlowCollector(private val viewModel: MainViewModel) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.remoteConfig.stateFlow.collectLatest {
            InAppUpdateCollector(viewModel).emit(it)
        }
    }
}
