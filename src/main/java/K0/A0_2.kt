package K0

import androidx.compose.ui.platform.LocalDensity

/** compose-ui's composition locals of the platform under the name R8 gave their file class. */
object A0_2 {
    /** LocalDensity. */
    @JvmField val h = LocalDensity
}
