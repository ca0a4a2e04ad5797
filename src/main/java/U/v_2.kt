package U

/** Material 3's ButtonColors, as lowered code names it. */
typealias v_2 = androidx.compose.material3.ButtonColors
