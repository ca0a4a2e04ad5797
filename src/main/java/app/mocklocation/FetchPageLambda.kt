/*
 * Runs one autocomplete search for pageId against the geocoding repository and reports progress
 * through the UI state. It marks the request as loading, notifies the ad client and waits 800 ms.
 * It then stores the results with PlaceResult(true), stores an empty list with RouteResults on
 * failure, or, when the search usage client refuses, clears the search text and shows the limit
 * dialog.
 */
package app.mocklocation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import map.model.LoadingStatus
import map.model.PlaceResult
import map.model.RouteResults

class FetchPageLambda(private val viewModel: MockLocationViewModel, private val pageId: String) {

    suspend operator fun invoke() {
        val state = viewModel.uiState
        // Each state change is a compareAndSet loop that rereads the value until the swap
        // succeeds.
        while (true) {
            val cur = state.value
            val new = cur.copy(requestStateAutoCompletion = LoadingStatus)
            if (state.compareAndSet(cur, new)) {
                break
            }
        }
        viewModel.admobClient.onSearchStarted()
        delay(800)

        if (viewModel.searchUsageClient.isSearchAllowed()) {
            try {
                val results: List<*> =
                    viewModel.geoCodingRepository.findAutocompletePredictions2(pageId)
                while (true) {
                    val cur = state.value
                    val new = cur.copy(
                        autocompleteResults = results,
                        requestStateAutoCompletion = PlaceResult(true),
                    )
                    if (state.compareAndSet(cur, new)) break
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                while (true) {
                    val cur = state.value
                    val new = cur.copy(
                        autocompleteResults = emptyList(),
                        requestStateAutoCompletion = RouteResults,
                    )
                    if (state.compareAndSet(cur, new)) break
                }
            }
        } else {
            while (true) {
                val cur = state.value
                // A limit of zero or less falls back to 2
                val limit = viewModel.remoteConfig.searchLimit.takeIf { it > 0 } ?: 2
                val new = cur.copy(
                    searchText = "",
                    isShowDialogReachLimitFetchAddressWithLimit = limit,
                )
                if (state.compareAndSet(cur, new)) break
            }
        }
    }
}
