/*
 * Sealed parent shared by the cluster and item map entries.
 */
package mapcluster

sealed class MapEntry
