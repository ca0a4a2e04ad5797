/*
 * Publishes a map screen state bound to the calling coroutine scope, then suspends until
 * cancelled.
 */
package mapcluster

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.components.MarkerSelectionSeekEffect
import clusterdata.MapContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

private suspend fun CoroutineScope.updateMapScreen(
    effect: MarkerSelectionSeekEffect,
    context: Context,
    contentState: MapContentState,
    clusterContentState: MutableState<*>,
    itemContentState: MutableState<*>,
    markerContentState: MutableState<*>,
    screenState: MutableState<MapScreenState?>
): Nothing {
    screenState.value = MapScreenState(
        context,
        this,
        effect,
        contentState,
        clusterContentState,
        itemContentState,
        markerContentState,
    )
    // Suspending until cancellation keeps the passed scope alive for the screen state; the
    // function never returns normally, hence Nothing.
    awaitCancellation()
}
