/*
 * Unit converter that keeps density and font scale but hands Sp and Dp conversions to a wrapped
 * UnitConverter.
 */
package density

import fontscaling.UnitConverter

data class ConvertingDensity(
    override val density: Float,
    override val fontScale: Float,
    val converter: UnitConverter
) : AbstractUnitConverter {
    override fun toPx(value: Sp): Float {
        // A value not tagged as Sp fails here with IllegalStateException instead of being
        // converted.
        check(value.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.convertToPx(value.value)
    }

    override fun toSp(value: Dp) = Sp(converter.convertToSp(value.value), TextUnitType.Sp)

    override fun toString() =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
