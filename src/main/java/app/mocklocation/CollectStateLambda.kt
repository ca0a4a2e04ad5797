/*
 * Suspends while collecting the ad client's state flow and hands every emitted value to an
 * EventLambda bound to the same view model.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

suspend fun CoroutineScope.collectAdmobState(viewModel: MapViewModel) {

    val state = viewModel.admobClient.state

    state.collect(EventLambda(viewModel))
}
