package app.main

import com.zalnorio.fakegps.features.common.data.model.InAppUpdateModel
import kotlinx.coroutines.flow.update

class InAppUpdateCollector(val viewModel: MainViewModel) {
    suspend operator fun invoke(model: InAppUpdateModel) {
        val uiState = viewModel.uiState
        var value: MainActivityState
        // Retries until no concurrent update intervened, so other fields set meanwhile are kept.
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(value, value.copy(inAppUpdateData = model)))
    }

    /** The same for the collector of the config's update policy, which may publish none. */
    suspend fun emit(model: InAppUpdateModel?) = viewModel.uiState.update { it.copy(inAppUpdateData = model) }
}
