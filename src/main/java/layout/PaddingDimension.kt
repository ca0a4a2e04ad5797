package layout

import kotlin.collections.emptyList
import unit.Dp

data class PaddingDimension internal constructor(
    internal val dp: Dp = Dp(0f),
    internal val resourceIds: List<Int> = emptyList()
) {

    /** The R8 form of `PaddingDimension(dp = value.dp)`: [defaults] leaves the resource ids empty. */
    @Suppress("UNUSED_PARAMETER")
    constructor(defaults: Int, dp: Float) : this(Dp(dp))

    operator fun plus(other: PaddingDimension): PaddingDimension{
        // Adds the dp values and appends the other resource ids after these, keeping duplicates.
        return PaddingDimension(dp + other.dp, resourceIds + other.resourceIds)
    }

    companion object{
        val Zero = PaddingDimension()
    }
}
