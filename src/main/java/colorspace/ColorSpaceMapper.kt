package colorspace

/**
 * Applies a transfer function of the color space with values clamped to its range.
 * Mode 0 clamps the input before the inverse transfer; any other mode clamps the
 * output of the transfer.
 */
internal class ColorSpaceMapper(
    private val space: TransferColorSpace,
    private val mode: Int
) : (Double) -> Double {

    override fun invoke(value: Double): Double {
        return when (mode) {
            // Clamping before the inverse transfer means any input above max maps to
            // inverseTransfer(max).
            0 -> space.inverseTransfer.transform(value.coerceIn(space.min, space.max))
            else -> space.transfer.transform(value).coerceIn(space.min, space.max)
        }
    }

}
