/*
 * Runs an autocomplete search for the query and writes the suggestions and their request state
 * into the owner's UI state. It first publishes LoadingStatus, starts an ad load and waits 800 ms,
 * and only then asks the search usage client whether a search is allowed. When it is not allowed,
 * no search is made: selectedIndex becomes 2, the loading state is cleared and the search text is
 * emptied.
 */
package app.route

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import map.model.LoadingStatus
import map.model.PlaceResult
import map.model.RouteResults

internal class ReloadPlacesJob(
    private val owner: RouteViewModel,
    private val query: String,
) {
    /**
     * Shows the loading state, then loads suggestions for [query] unless the search limit is reached.
     */
    suspend operator fun invoke() {

        owner._uiState.update {
            it.copy(
                requestStateAutoCompletion = LoadingStatus
            )
        }

        owner.admobClient.loadAd()
        // The delay is a suspension point, so cancelling the job during the wait stops it before
        // any search is made.
        delay(800)

        val isAllowed = owner.searchUsageClient.isSearchAllowed()
        if(!isAllowed) {
            owner._uiState.update {
                it.copy(
                    selectedIndex = 2,
                    requestStateAutoCompletion = null,
                    searchText = ""
                )
            }
        } else {
            try {
                val results = owner.geoCodingRepository.findAutocompletePredictions2(query)
                owner._uiState.update {
                    it.copy(
                        listAddressSuggestion = results,
                        requestStateAutoCompletion = PlaceResult(true)
                    )
                }
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation end the coroutine instead of being shown as a
                // failed search by the handler below.
                throw e
            } catch (e: Exception) {
                // Clearing the list on failure keeps suggestions from an earlier query from
                // staying on screen.
                owner._uiState.update {
                    it.copy(
                        listAddressSuggestion = emptyList(),
                        requestStateAutoCompletion = RouteResults
                    )
                }
            }
        }
    }
}
