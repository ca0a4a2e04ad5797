package app.ui.fonts

/** The font weights the app's text uses. */
object FontWeights {
    /** Settings section titles. */
    @JvmField
    val SECTION_TITLE = androidx.compose.ui.text.font.FontWeight.SemiBold
}
