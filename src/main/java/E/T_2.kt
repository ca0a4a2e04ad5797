package E

/** Compose's PaddingValues, as lowered code names it. */
typealias T_2 = androidx.compose.foundation.layout.PaddingValues
