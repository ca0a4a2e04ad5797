package E

/** compose-ui's MeasurePolicy under the name R8 gave it. */
typealias z_2 = androidx.compose.ui.layout.MeasurePolicy
