/*
 * Stores each received in-app update value, null included, in the shared screen state and keeps
 * all other fields.
 */
package app.main

import kotlinx.coroutines.flow.update

public class InAppUpdateCollector(private val viewModel: MainViewModel) {
    public suspend fun emit(value: InAppUpdateModel?) {
        viewModel.stateFlow.update {
            it.copy(
                inAppUpdateData = value,
            )
        }
    }
}
