/*
 * Adapts a SliderDefaults.Track call. It casts the stop-indicator lambda to a DrawScope lambda and
 * turns the two float sizes into Dp. It then wraps Track in a composable lambda and runs that
 * lambda with the given composer and flags.
 */
package ui

import U.I_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** SliderDefaults.Track as lowered code calls it: its arguments, then the composer and flags. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun SliderDefaults.b(
    sliderState: SliderState,
    modifier: Modifier,
    enabled: Boolean,
    colors: SliderColors,
    drawStopIndicator: Function2<*, *, *>?,
    drawTick: I_2,
    thumbTrackGapSize: Float,
    trackInsideCornerSize: Float,
    composer: Composer,
    changed: Int,
) {
    // A null drawStopIndicator stays null after the cast.
    @Suppress("UNCHECKED_CAST")
    val stopIndicator = drawStopIndicator as (DrawScope.(Offset) -> Unit)?
    val content: @Composable () -> Unit = {
        Track(sliderState, modifier, enabled, colors, stopIndicator, drawTick, Dp(thumbTrackGapSize), Dp(trackInsideCornerSize))
    }
    // Calls the composable lambda with the caller's composer and changed flags, so Track joins the
    // current composition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
