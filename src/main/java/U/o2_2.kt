package U

import androidx.compose.material3.LocalTypography

/** Material 3's LocalTypography, under the name R8 gave its holder. */
object o2_2 {
    @JvmField val a = LocalTypography
}
