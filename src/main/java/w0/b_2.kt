package w0

/** Compose's Painter, as lowered code names it. */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
