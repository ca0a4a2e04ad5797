package Y

/** Compose's MutableState, as lowered code names it. */
typealias c0_2<T> = androidx.compose.runtime.MutableState<T>
