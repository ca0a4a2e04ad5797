package foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

typealias BorderStroke = androidx.compose.foundation.BorderStroke

/** Compose's `BorderStroke` with its width passed as Float, as lowered code passes Dp. */
fun BorderStroke(width: Float, brush: Brush): BorderStroke = androidx.compose.foundation.BorderStroke(Dp(width), brush)
