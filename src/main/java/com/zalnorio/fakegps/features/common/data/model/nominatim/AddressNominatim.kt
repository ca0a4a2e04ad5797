/*
 * Address fields parsed from JSON. Every one is nullable, so a missing key leaves its field null.
 */
package com.zalnorio.fakegps.features.common.data.model.nominatim

import com.google.gson.annotations.SerializedName as b_2

data class AddressNominatim(
    val road: String?,
    val village: String?,
    @field:b_2("state_district") val stateDistrict: String?,
    val state: String?,
    val postcode: String?,
    val country: String?,
    @field:b_2("country_code") val countryCode: String?
)
