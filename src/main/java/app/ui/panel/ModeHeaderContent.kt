/*
 * Draws the text stack beside the play/stop button: the app name, a label for the current mock
 * mode and, on wide layouts, the target's title. It expects a ReadyState, and the cast throws a
 * ClassCastException for any other state. Only the ReadyState branch of StateContent reaches it,
 * through ToggleRowContent.
 */
package app.ui.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.LocalContext
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.zalnorio.fakegps.R
import map.model.MockMode
import widgetstate.ReadyState
import widgetstate.WidgetState
import widgetstate.location
import widgetstate.title

class ModeHeaderContent(val state: WidgetState, val size: DpSize) {
    @Composable
    fun invoke(scope: ColumnScope) {
        Text(
            text = LocalContext.current.getString(R.string.app_name),
            style = TextStyle(fontWeight = FontWeight.Medium, textAlign = TextAlign.Start)
        )
        val status = (state as ReadyState).status
        // Ordinals 0 and 4 both show the single-point label
        val label = when (status.mode.ordinal) {
            0 -> R.string.bottom_nav_single_point
            1 -> R.string.bottom_nav_circle
            2 -> R.string.bottom_nav_joystick
            3 -> R.string.bottom_nav_navigation
            4 -> R.string.bottom_nav_single_point
            else -> throw NoWhenBranchMatchedException()
        }
        Text(
            text = LocalContext.current.getString(label),
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
        )
        // The target title is only shown in the wide layout
        if (size.width >= OverlayWidget.WIDE_SIZE.width) {
            // Joystick and Navigation never show a title. Other modes show it only when it is
            // non-null, clipped to one line.
            if (status.mode != MockMode.Joystick && status.mode != MockMode.Navigation) {
                status.data.location.title?.let {
                    Text(
                        text = it,
                        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Left),
                        maxLines = 1
                    )
                }
            }
        }
    }
}
