package q0

/** Compose's Offset and Size as lowered code names them (their packed Long is `a`). */
typealias b_2 = androidx.compose.ui.geometry.Offset
typealias e_2 = androidx.compose.ui.geometry.Size
