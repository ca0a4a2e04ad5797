package layout

import androidx.compose.ui.unit.Dp

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** Padding values from lowered code, which passes Dp as Float. */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
