package Y

/** Compose's ProvidableCompositionLocal, as lowered code names it. */
typealias f1_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
