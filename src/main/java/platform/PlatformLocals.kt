/*
 * Exposes Compose's density and layout direction locals as static fields.
 */
package platform

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object PlatformLocals {
    /**
     * The LocalDensity object itself.
     */
    @JvmField
    val LOCAL_DENSITY: CompositionLocal<Density> = LocalDensity

    /**
     * The LocalLayoutDirection object itself.
     */
    @JvmField
    val LOCAL_LAYOUT_DIRECTION: CompositionLocal<LayoutDirection> = LocalLayoutDirection
}
