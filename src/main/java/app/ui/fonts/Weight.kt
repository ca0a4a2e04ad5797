package app.ui.fonts

import androidx.compose.ui.text.font.FontWeight

/** The font weights of the map's place card, labels and titles. */
object Weight {
    @JvmField
    val BODY_WEIGHT = FontWeight.Normal

    @JvmField
    val LABEL_WEIGHT = FontWeight.Bold

    @JvmField
    val TITLE_WEIGHT = FontWeight.SemiBold
}
