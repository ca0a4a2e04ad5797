/*
 * A coordinate pair with four-decimal rounded views.
 */
package com.zalnorio.fakegps.features.common.data.model

import kotlin.math.pow
import kotlin.math.roundToLong

data class Location(
    val latitude: Double,
    val longitude: Double
) {
    /**
     * These are recomputed on every read, not stored.
     */
    val roundLatitude : Double get() = this.latitude.round()
    val roundLongitude: Double get() = this.longitude.round()

    // Rounds to the given number of decimal places
    private fun Double.round(decimals: Int = 4) : Double {
        val multiplier = 10.0.pow(decimals)
        // For example, 12.345678 becomes 123456.78, which rounds to 123457 and gives 12.3457. A
        // NaN input throws.
        return (this * multiplier).roundToLong() / multiplier
    }
}
