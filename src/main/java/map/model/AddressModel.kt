/*
 * Address entry with display and formatted text; localId and location are nullable.
 */
package map.model

import com.zalnorio.fakegps.features.common.data.model.Location

data class AddressModel(
    val localId: Long?,
    val id: String,
    val displayName: String,
    val formattedAddress: String,
    val location: Location?
)
