/*
 * Computes the map's content padding from the screen orientation and stores it in paddingState. In
 * portrait the top padding is 8 dp plus the height held in orientationFlow; in landscape the start
 * padding is 16 dp plus half of widthPx. Both are converted from pixels to dp.
 */
package app.mocklocation

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

internal class OrientationPaddingLambda(
    private val configuration: Configuration,
    private val widthPx: Int,
    private val orientationFlow: MutableState<IntSize>,
    private val paddingState: MutableState<PaddingValues>,
) {
    suspend operator fun invoke() {
        val horizontalPadding: PaddingValues
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { // Portrait
            // Pixels are converted to dp with the system display density and truncated to whole
            // dp. Example: 96 px at density 3.0 gives 32 dp, so the top padding is 40 dp.
            val topDp = (orientationFlow.value.height / Resources.getSystem().displayMetrics.density).toInt()

            horizontalPadding = PaddingValues(
                start = 0.dp,
                top = (8 + (topDp ).toFloat()).dp,
                end = 0.dp,
                bottom = 0.dp
            )
        } else { // Landscape
            // Example: widthPx 300 at density 2.0 is 150 dp, halved to 75, so the start padding is
            // 91 dp.
            val secureWidthDp = (widthPx / Resources.getSystem().displayMetrics.density).toInt().toFloat() / 2
            horizontalPadding = PaddingValues(
                start = (16 + secureWidthDp).dp,
                top = 0.dp,
                end = (8).dp,
                bottom = 4.dp
            )
        }
        paddingState.value = horizontalPadding
    }
}
