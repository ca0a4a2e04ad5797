package layout

import androidx.compose.foundation.layout.Arrangement

/** Compose's `Arrangement` constants under the names lowered code uses. */
object Arrangements {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    /** [TOP] under the name the fetch-location dialog uses. */
    @JvmField
    val top: Arrangement.Vertical = TOP

    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start

    /** [START] under the name the search field uses. */
    @JvmField
    val start: Arrangement.Horizontal = START

    @JvmField
    val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center
}
