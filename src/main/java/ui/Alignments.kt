package ui

import androidx.compose.ui.Alignment

/** Compose's `Alignment` constants under the names lowered code uses. */
object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    /** [START] under the name the fetch-location dialog uses. */
    @JvmField
    val start: Alignment.Horizontal = START

    @JvmField
    val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val CENTER: Alignment = Alignment.Center

    @JvmField
    val TOP_START: Alignment = Alignment.TopStart

    @JvmField
    val TOP: Alignment.Vertical = Alignment.Top
}
