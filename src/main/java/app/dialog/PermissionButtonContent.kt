/*
 * Chooses the action button label for a permission step and renders it as text.
 */
package app.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.permission.PermissionStep
import com.zalnorio.fakegps.R

@Composable
fun PermissionButtonContent(
    kind: PermissionStep
) {
    val textRes = when (kind) {
        PermissionStep.DEVELOPER_MODE -> R.string.dialog_permission_action_button_developer_mode
        PermissionStep.MOCK_LOCATION_APP -> R.string.dialog_permission_action_button_select_app_mock_location
        PermissionStep.GPS -> R.string.dialog_permission_action_button_gps
        PermissionStep.NOTIFICATION -> R.string.dialog_permission_action_button_notification
        else -> throw NoWhenBranchMatchedException()
    }
    Text(stringResource(id = textRes))
}
