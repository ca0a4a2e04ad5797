package V0

/** Compose's Shape, as lowered code names it. */
typealias f_2 = androidx.compose.ui.graphics.Shape
