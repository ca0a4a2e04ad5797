package material

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal

/** Material 3's typography composition local. */
object TypographyLocal {
    @JvmField
    val LOCAL: CompositionLocal<Typography> = LocalTypography

    /** [LOCAL] under the name the fetch-location dialog uses. */
    @JvmField
    val localTypography: CompositionLocal<Typography> = LOCAL
}
