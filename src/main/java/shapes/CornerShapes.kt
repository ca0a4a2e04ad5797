package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object CornerShapes {
    /** A shape with all corners rounded by [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float) = RoundedCornerShape(Dp(radius))
}
