/*
 * Replaces the held map content state with a new one built from the context and the marker
 * selection effect.
 */
package mapcluster

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.components.MarkerSelectionSeekEffect
import clusterdata.MapContentState

private suspend fun updateMapContent(
    effect: MarkerSelectionSeekEffect,
    contentState: MutableState<MapContentState?>,
    context: Context
) {
    contentState.value = MapContentState(context, effect)
}
