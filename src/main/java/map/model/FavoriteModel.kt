/*
 * Saved favorite point with a non-null id and plain coordinates.
 */
package map.model

data class FavoriteModel(
    val id: Long,
    val displayName: String,
    val latitude: Double,
    val longitude: Double,
)
