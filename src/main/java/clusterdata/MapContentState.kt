package clusterdata

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem

/** A cluster of markers on the map (maps-utils). */
typealias ClusterData = Cluster<out ClusterItem>

/**
 * What the favourites' cluster renderer (the mapcluster package, a copy of maps-compose-utils'
 * renderer, which is not served) shows on [map]: the clusters' and the items' content, as the
 * renderer's states change.
 */
class MapContentState(val context: Context, val map: GoogleMap) {
    var clusterContent: Any? = null
        private set
    var itemContent: Any? = null
        private set

    fun updateClusters(content: Any?) {
        clusterContent = content
    }

    fun updateItems(content: Any?) {
        itemContent = content
    }
}
