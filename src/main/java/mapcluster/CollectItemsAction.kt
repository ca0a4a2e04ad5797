/*
 * Mirrors the item state into the map content state, emitting whenever the read value changes,
 * until cancelled.
 */
package mapcluster

import androidx.compose.runtime.snapshotFlow
import clusterdata.MapContentState
import mapitems.ItemsState

private suspend fun collectItems(items: ItemsState, contentState: MapContentState) = snapshotFlow { items.value }
    .collect {
        contentState.updateItems(it)
    }
