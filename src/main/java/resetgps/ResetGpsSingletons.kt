package resetgps

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalnorio.fakegps.R

/** The fixed contents of the reset-GPS screen's buttons. */
object ResetGpsSingletons {
    /** The stop button's label. */
    @JvmField
    val BUTTON_TEXT: @Composable () -> Unit = { Text(stringResource(R.string.notification_mock_button_stop)) }

    /** The stop button's icon. */
    @JvmField
    val BUTTON_ICON: @Composable () -> Unit = { Icon(painterResource(R.drawable.baseline_stop_24), null) }

    /** The reset button's label. */
    @JvmField
    val RESET_BUTTON_CONTENT: @Composable () -> Unit = { Text(stringResource(R.string.setting_reset_gps)) }
}
