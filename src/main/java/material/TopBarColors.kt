/*
 * Exposes `TopAppBarColors.copy` as a static call that replaces only the container colour.
 */
package material

import androidx.compose.material3.TopAppBarColors
import androidx.compose.ui.graphics.Color

object TopBarColors {
    /** [colors] with another container colour. */
    @JvmStatic
    fun copy(colors: TopAppBarColors, containerColor: Color): TopAppBarColors = colors.copy(containerColor = containerColor)
}
