package E

import androidx.compose.foundation.layout.Arrangement

/** Compose's Arrangement, with the arrangements lowered code reads by R8's names. */
object k {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
