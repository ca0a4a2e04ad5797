package app.route

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Keeps [BrideNiaClassicState.listAddressHistory] in sync with the address history
 * provided by the view model's local repository.
 */
class ObserveAddressHistoryLambda(
    private val viewModel: RouteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends for as long as the history flow emits; each emission replaces the whole list,
        // and an empty list clears it.
        viewModel.localRepository.observeAddressHistory()
            .collectLatest { addresses ->
                viewModel.uiState.update { state ->
                    state.copy(listAddressHistory = addresses)
                }
            }
    }
}
