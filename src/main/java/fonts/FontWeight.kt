package fonts

/** The font weights the app's text uses. */
object FontWeight {
    /** Settings section titles. */
    @JvmField
    val SECTION_TITLE = androidx.compose.ui.text.font.FontWeight.SemiBold
}
