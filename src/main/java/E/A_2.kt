package E

/** Compose's ColumnScope, as lowered code names it. */
typealias A_2 = androidx.compose.foundation.layout.ColumnScope
