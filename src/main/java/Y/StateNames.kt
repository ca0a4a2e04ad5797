package Y

/** Compose's state holders as lowered code names them. */
typealias h0_2 = androidx.compose.runtime.MutableFloatState

