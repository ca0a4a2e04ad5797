/*
 * Coordinates with an optional address and two flags, made Serializable for Java serialization.
 */
package map.model

import java.io.Serializable

data class MockLocation(
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val isFavorite: Boolean = false,
    val isUnableToGeocode: Boolean = false
) : Serializable
