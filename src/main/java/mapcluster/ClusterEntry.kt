/*
 * Map entry wrapping one cluster, printed as Cluster(...).
 */
package mapcluster

import clusterdata.ClusterData

data class ClusterEntry(
    val cluster: ClusterData
) : MapEntry() {
    override fun toString() = "Cluster(cluster=$cluster)"
}
