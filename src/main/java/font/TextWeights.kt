package font

import androidx.compose.ui.text.font.FontWeight

/** The font weights the dialogs' lowered texts use. */
object TextWeights {
    /** A dialog title's weight, as the other dialogs' titles have it. */
    @JvmField
    val heading = FontWeight.SemiBold
}
