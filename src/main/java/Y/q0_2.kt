package Y

/** Compose's CompositionLocalMap, as lowered code names it. */
typealias q0_2 = androidx.compose.runtime.CompositionLocalMap
