package D0

/** Compose's pointer input scope and change as lowered code names them. */
typealias z_2 = androidx.compose.ui.input.pointer.PointerInputScope
typealias v_2 = androidx.compose.ui.input.pointer.PointerInputChange
