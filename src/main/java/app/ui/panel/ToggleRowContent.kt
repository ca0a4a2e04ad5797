/*
 * Builds the ready-state row: a round play/stop button and, beside it, the mode header in a column
 * that takes the remaining width. The button's action is fixed at composition from the permission
 * check and the current mode. With permissions granted, it sends LocationService a stop Intent or
 * a start Intent carrying the status data. Without them, n2.f_2 builds the action instead.
 */
package app.ui.panel

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.components.CircleIconButton
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService
import permissions.hasRequiredPermissions
import map.model.MockMode
import widgetstate.ReadyState
import widgetstate.WidgetState

class ToggleRowContent(val state: WidgetState, val context: Context, val size: DpSize) {
    @Composable
    fun invoke(scope: RowScope) {
        val status = (state as ReadyState).status
        // MockMode.None means no mock is running, so the button shows play; every other mode shows
        // stop.
        val icon = if (status.mode == MockMode.None) R.drawable.baseline_play_arrow_24 else R.drawable.baseline_stop_24
        val onClick: Action = if (hasRequiredPermissions(context)) {
            if (status.mode != MockMode.None) {
                n2.g_2(Intent(context, LocationService::class.java).apply {
                    action = "ACTION_STOP"
                })
            } else {
                n2.g_2(Intent(context, LocationService::class.java).apply {
                    action = "ACTION_START"
                    // status.data travels as an Intent extra under the key data, so its type must
                    // match one of the putExtra overloads.
                    putExtra("data", status.data)
                })
            }
        } else {
            n2.f_2(actionParametersOf())
        }
        CircleIconButton(imageProvider = ImageProvider(icon), contentDescription = null, onClick = onClick)
        // defaultWeight is a RowScope extension, hence with(scope). The 8 dp start padding keeps
        // the text clear of the button.
        Column(
            modifier = with(scope) { GlanceModifier.defaultWeight() }.padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) { ModeHeaderContent(state, size).invoke(this) }
    }
}
