package Y

/** Compose's State, as lowered code names it. */
typealias e1_2<T> = androidx.compose.runtime.State<T>
