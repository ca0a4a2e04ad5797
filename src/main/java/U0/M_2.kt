package U0

/** Compose's TextStyle, as lowered code names it. */
typealias M_2 = androidx.compose.ui.text.TextStyle
