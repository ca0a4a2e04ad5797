package app.map.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.restartable
import app.permission.model.PermissionStep
import app.permission.setup.PermissionDialogContent
import app.permission.setup.PermissionStepContent
import app.permission.setup.PermissionStepItem
import app.permission.setup.invoke
import app.route.NavigationCallbacks
import app.settings.WidgetAndShareActions
import app.ui.ActionLambda
import permission.PermissionDenied
import permission.PermissionUiState

// The permission walkthrough's parts that PermissionsScreen calls.

/** Leaves the walkthrough once every step is done. */
fun closeWhenGranted(uiState: PermissionUiState, onClickBackButton: () -> Unit) {
    if (uiState.allPermissionsGranted) onClickBackButton()
}

/** The notification permission's answer: the steps are read again. */
@Suppress("UNUSED_PARAMETER")
fun handleSettingsResult(onEvent: (Any) -> Unit, onClickBackButton: () -> Unit, context: Context, granted: Boolean) =
    context.reportPermissionState(onEvent)

/** The location permissions' answer: refused, the alert explains it; granted, the steps are read again. */
fun handlePermissionResult(onEvent: (Any) -> Unit, context: Context, result: Map<String, Boolean>) {
    if (result.values.all { it }) context.reportPermissionState(onEvent) else onEvent(PermissionDenied)
}

/** The alert is dismissed ([NavigationCallbacks] 16 sends SetupAction). */
fun dismissPermissionDialog(onEvent: (Any) -> Unit) = NavigationCallbacks(onEvent, 16).invoke()

/** The alert's button: closes it and opens the app's system settings ([WidgetAndShareActions] 4). */
@Composable
fun PermissionDialogConfirmButton(onEvent: (Any) -> Unit, context: Context) =
    TextButton(onClick = { WidgetAndShareActions(onEvent, context, 4).invoke() }) { PermissionDialogContent.Button.invoke() }

@Composable
fun PermissionDialogTitle() = PermissionStepContent.AlertTitle.invoke()

@Composable
fun PermissionDialogText() = PermissionStepContent.AlertDescription.invoke()

@Composable
fun PermissionsTitle() = PermissionStepContent.PermissionTitle.invoke()

/** The walkthrough's close button. */
@Composable
fun BackNavigationIcon(onClickBackButton: () -> Unit) =
    IconButton(onClick = onClickBackButton) { PermissionStepContent.Close.invoke() }

/**
 * The walkthrough's list: the app, what it needs, then a numbered row a step (the current one with
 * its button and, below it, how to do it).
 */
fun LazyListScope.permissionItems(
    uiState: PermissionUiState, context: Context,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    onEvent: (Any) -> Unit, settingsLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    item { PermissionStepContent.IntroScreen.invoke() }
    item { PermissionDialogContent.Description.invoke() }
    val steps = PermissionStep.entries
    val rows = PermissionStepItem(
        steps, uiState, context, settingsLauncher, { context.reportPermissionState(onEvent) }, permissionLauncher,
    )
    for (index in steps.indices) {
        item { rows.invoke(this, index) }
        if (steps[index] == uiState.currentStepPermission && !uiState.allPermissionsGranted) {
            item { StepDescription(steps[index], Modifier.fillMaxWidth().padding(start = 64.dp, end = 16.dp)) }
        }
    }
}

@Composable
private fun StepDescription(step: PermissionStep, modifier: Modifier) = when (step) {
    PermissionStep.DeveloperMode -> restartable(ActionLambda(modifier, 0, 2)) { DeveloperModeInstructions(modifier) }
    PermissionStep.AlertWindow -> restartable(ActionLambda(modifier, 0, 4)) { MockLocationPermissionDescription(modifier) }
    PermissionStep.MockLocation -> restartable(ActionLambda(modifier, 0, 0)) { GpsPermissionDescription(modifier) }
    PermissionStep.Notification -> restartable(ActionLambda(modifier, 0, 1)) { NotificationPermissionDescription(modifier) }
}
