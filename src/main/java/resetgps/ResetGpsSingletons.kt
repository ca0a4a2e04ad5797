package resetgps

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnorio.fakegps.R

/** The fixed contents of the reset-GPS screen's buttons. */
object ResetGpsSingletons {
    /** The stop button's label. */
    @JvmField
    val BUTTON_TEXT: @Composable () -> Unit = { Text(stringResource(R.string.notification_mock_button_stop)) }

    /** The stop button's icon, with its word: AppUtils.ResetGpsContent keeps the button collapsed, which shows the icon alone. */
    @JvmField
    val BUTTON_ICON: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.baseline_stop_24), null)
            Spacer(Modifier.width(8.dp))
            BUTTON_TEXT()
        }
    }

    /** The reset button's label. */
    @JvmField
    val RESET_BUTTON_CONTENT: @Composable () -> Unit = { Text(stringResource(R.string.setting_reset_gps)) }
}
