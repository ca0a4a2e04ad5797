/*
 * Pushes every change of the cluster cache into the map content state; collect only ends when the
 * caller is cancelled.
 */
package mapcluster

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import clusterdata.MapContentState

private suspend fun collectClusters(clusterCache: MutableState<*>, contentState: MapContentState) = snapshotFlow { clusterCache.value }
    .collect {
        contentState.updateClusters(it)
    }
