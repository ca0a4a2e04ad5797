package mapcluster

import android.content.Context
import androidx.compose.runtime.MutableState
import clusterdata.MapContentState
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope

/** The favourites' cluster renderer's inputs: the map, its clustering and the content of clusters, items and markers. */
class MapScreenState(
    val context: Context,
    val scope: CoroutineScope,
    val map: GoogleMap,
    val contentState: MapContentState,
    val clusterContentState: MutableState<*>,
    val itemContentState: MutableState<*>,
    val markerContentState: MutableState<*>,
)
