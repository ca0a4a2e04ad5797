package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults

object TopBarDefaults {
    /** A top app bar's default colours for [colorScheme]. */
    @JvmStatic
    fun colors(colorScheme: ColorScheme): TopAppBarColors = with(TopAppBarDefaults) { colorScheme.defaultTopAppBarColors }
}
