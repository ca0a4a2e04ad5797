package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.location.ui.MapUiHelpers

/** foundation `Image`'s measure policy: as small as the constraints allow; the painter modifier sizes it. */
object ImageMeasurePolicy : MeasurePolicy {
    @JvmField
    val INSTANCE: MeasurePolicy = this

    override fun MeasureScope.measure(measurables: List<androidx.compose.ui.layout.Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight) {}
}

/** [MapUiHelpers.PainterImage]'s restart. */
class ImageRestart(
    private val painter: Painter, private val contentDescription: String?, private val modifier: Modifier, private val alignment: Alignment,
    private val contentScale: ContentScale, private val alpha: Float, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        MapUiHelpers.PainterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}
