package U

/** Material 3's SheetState, as lowered code names it. */
typealias E1_2 = androidx.compose.material3.SheetState
