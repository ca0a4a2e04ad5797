package g1

/** Compose's Density as lowered code names it. */
typealias c_2 = androidx.compose.ui.unit.Density
