/*
 * Builds one numbered row of the permission checklist for a position in a lazy list. invoke() maps
 * the position to a step and reads from the shared state whether that step is granted and whether
 * it is current. It passes these, together with a button that runs PermissionStepAction for that
 * step, to u1_2.j.
 */
package app.permission.setup

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.permission.model.PermissionStep
import com.zalnorio.fakegps.R
import com.google.android.gms.internal.measurement.u1_2
import kotlin.enums.EnumEntries

class PermissionStepItem(
    private val steps: EnumEntries<PermissionStep>,
    private val state: SetupPermissionState,
    private val context: Context,
    private val notificationLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onResult: (Boolean) -> Unit,
    private val locationLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {

    @Composable
    fun invoke(item: LazyItemScope, index: Int){
        val step = steps[index]
        // Displayed numbers start at one, so index 0 shows as 1.
        val number = index + 1
        val title = when (step) {
            PermissionStep.AlertWindow -> R.string.dialog_permission_title_select_app_mock_location
            PermissionStep.DeveloperMode -> R.string.dialog_permission_title_developer_mode
            PermissionStep.MockLocation -> R.string.dialog_permission_title_gps
            PermissionStep.Notification -> R.string.dialog_permission_title_notification
        }
        val title1 = stringResource(title)
        // This is false when the status list is null or has no entry for this step.
        val checked = state.stepsPermission?.firstOrNull { it.step == step }?.isGranted == true
        val currentStep = state.currentStepPermission == step
        // The last step has no connector below it
        val showConnector = index != 3
        val modifier = Modifier.fillMaxWidth(1f)
        // A new PermissionStepAction is built each time this lambda composes, holding the current
        // launchers and callback.
        val onNext: @Composable () -> Unit = {
            TextButton(
                onClick = PermissionStepAction(step, context, locationLauncher, notificationLauncher, onResult)::invoke
            ) {
                Text(stringResource(R.string.dialog_alert_permission_action_button))
            }
        }
        u1_2.j(
            number = number,
            title = title1,
            isCompleted = checked,
            currentStep = currentStep,
            showConnector = showConnector,
            modifier = modifier,
            onNext = onNext
        )
    }
}
