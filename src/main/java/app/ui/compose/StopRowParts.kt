package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The parts of a stop row (AnimatedItemContent).

/** A stop's mark: its number on a disc of the theme's primary colour. */
@Composable
internal fun ItemIcon(index: Int, modifier: Modifier) {
    Box(modifier.size(24.dp).background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
        Text("${index + 1}", color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelMedium)
    }
}

/** The dashed line that joins a stop to the next ([DashedLineDrawer]: 4 dp dashes, 2 dp wide, 2 dp apart). */
@Composable
internal fun DashedVerticalLine(color: Color) {
    Canvas(Modifier.fillMaxHeight().width(2.dp), onDraw = DashedLineDrawer(color, 4.dp, 2.dp, 2.dp))
}
