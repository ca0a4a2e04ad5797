package ui

import androidx.compose.material3.LocalTypography

/** Material 3's typography local, as the app's lowered code names it. */
object LocalAppTypography {
    @JvmField
    val local = LocalTypography
}
