package E

/** Compose's MeasurePolicy, as lowered code names the row's. */
typealias b0_2 = androidx.compose.ui.layout.MeasurePolicy
