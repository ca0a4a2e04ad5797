package app.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

/** A modifier that fills the space it is given. */
object FillModifier {
    @JvmField
    val Default: Modifier = Modifier.fillMaxSize()
}

/** A horizontal alignment, as lowered Java code holds it. */
interface ArrangementHorizontal : androidx.compose.ui.Alignment.Horizontal

/** Compose's horizontal alignments under the names lowered Java code reads. */
object Alignment {
    @JvmField
    val End: ArrangementHorizontal = object : ArrangementHorizontal {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection) = androidx.compose.ui.Alignment.End.align(size, space, layoutDirection)
    }
}
