/*
 * Models a Nominatim reverse-geocoding reply as Gson parses it, mapping snake_case JSON keys to
 * camelCase properties through SerializedName.
 */
package com.zalnorio.fakegps.features.common.data.model.nominatim

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves absent keys null; lat, lon and boundingBox stay
 * strings, so callers must parse them.
 */
data class ReverseNominatimResponse(
    @SerializedName("place_id") val placeId : String?,
    val licence : String?,
    @SerializedName("osm_type") val osmType : String?,
    @SerializedName("osm_id") val osmId : String?,
    val lat : String?,
    val lon : String?,
    @SerializedName("place_rank") val placeRank : Int?,
    val category : String?,
    val type : String?,
    val importance : Double?,
    @SerializedName("addresstype") val addressType : String?,
    @SerializedName("display_name") val displayName : String?,
    val name : String?,
    val address : AddressNominatim?,
    @SerializedName("boundingbox") val boundingBox : List<String>?,
    val error : String?
)
