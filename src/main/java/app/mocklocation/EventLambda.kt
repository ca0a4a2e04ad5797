/*
 * Writes an ad load state into the view model's UI state; on AdCompleted it also cancels and
 * clears the speed job.
 */
package app.mocklocation

import map.model.AdCompleted
import map.model.AdLoadState

class EventLambda(private val viewModel: MockLocationViewModel) {
    private var event: AdLoadState? = null

    suspend operator fun invoke(x: Any?) {
        event = x as AdLoadState
        // Retries the copy until no concurrent update has intervened.
        while (true) {
            val cur = viewModel.uiState.value
            val new = cur.copy(joystickRewardedAdState = event)
            if (viewModel.uiState.compareAndSet(cur, new)) {
                break
            }
        }
        if (event is AdCompleted) {
            viewModel.speedJob?.cancel()
            viewModel.speedJob = null
        }
    }
}
