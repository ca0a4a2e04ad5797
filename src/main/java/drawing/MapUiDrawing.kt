/*
 * Function objects passed by the map screen's composables. LabelDraw paints a rounded background
 * and centres a text layout that was measured beforehand on it. LabelRestart and PolicyRestart
 * call MeasuredLabel and PrivacyPolicyText again with the values they captured, so Compose can
 * recompose those scopes. LinkClick turns a tap's character offset in the privacy text into
 * navigation. ShimmerFactory gives a modifier whose grey background pulses.
 */
package drawing

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import app.location.ui.MapUiHelpers

/** A map label: a rounded [fill] background with the measured [label] centred on it. */
class LabelDraw(
    private val fill: Long, private val textColor: Long, private val layout: TextLayoutResult, private val measurer: TextMeasurer,
    private val label: String, private val style: TextStyle,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // The radius is a quarter of the shorter side, so a 120×40 area gets corners of 10. The
        // Long colours are Color's packed bits, read back through toULong.
        drawRoundRect(Color(fill.toULong()), cornerRadius = CornerRadius(size.minDimension / 4))
        // The offset centres the layout in the draw area: a 120×40 area and an 80×20 layout place
        // the text at (20, 10). A layout larger than the area gets a negative offset and overflows
        // evenly on each side.
        drawText(
            layout, Color(textColor.toULong()),
            Offset((size.width - layout.size.width) / 2, (size.height - layout.size.height) / 2),
        )
    }
}

/** [MapUiHelpers.MeasuredLabel]'s restart. */
class LabelRestart(
    private val label: String, private val size: Float, private val backgroundColor: Long, private val textColor: Long, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The captured flags are passed with their lowest bit set, the form Compose restart lambdas
     * use. The composer's own int argument is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MapUiHelpers.MeasuredLabel(label, size, backgroundColor, textColor, composer, updateChangedFlags(changed or 1))
}

/** The privacy text's click: a tap on its "policy" annotation (its link) opens the privacy policy, as `EffectCallback` 1 does. */
class LinkClick(private val kind: Int, private val text: AnnotatedString, private val onNavigate: Function0<*>) : (Int) -> Unit {
    /**
     * The offset is a character index into the text, so the query from offset to offset finds only
     * the annotations that cover the tapped character.
     */
    override fun invoke(offset: Int) {
        // Only a tap inside a range tagged "policy" navigates. Any other tap does nothing.
        if (text.getStringAnnotations("policy", offset, offset).isNotEmpty()) onNavigate()
    }
}

/** [MapUiHelpers.PrivacyPolicyText]'s restart. */
class PolicyRestart(private val changed: Int, private val kind: Int, private val onNavigate: Function0<*>) : (Composer, Int) -> Unit {
    /**
     * Recomposes with the captured flags and their lowest bit set, as LabelRestart does.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MapUiHelpers.PrivacyPolicyText(onNavigate, composer, updateChangedFlags(changed or 1))
}

/** A loading placeholder's shimmer: a grey background whose alpha pulses. */
object ShimmerFactory : (Modifier, Composer, Int) -> Modifier {
    /**
     * The object itself, typed as a plain three-argument function for callers that take the
     * shimmer as a function value.
     */
    @JvmField
    val INSTANCE: (Modifier, Composer, Int) -> Modifier = this

    /**
     * A composable extension lambda takes the receiver, the Composer and the changed flags. This
     * call passes the modifier through as that receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        (shimmer as (Modifier, Composer, Int) -> Modifier)(modifier, composer, changed)

    /**
     * Alpha moves between 0.2 and 0.6 over 800 ms each way and then reverses, so one full pulse
     * takes 1600 ms.
     */
    private val shimmer: @Composable Modifier.() -> Modifier = {
        val alpha by rememberInfiniteTransition("shimmer").animateFloat(
            0.2f, 0.6f, infiniteRepeatable(tween(800), RepeatMode.Reverse), "shimmer",
        )
        background(Color.Gray.copy(alpha = alpha))
    }
}
