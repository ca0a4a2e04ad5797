/*
 * Holds an immutable snapshot of the walkthrough: the overall grant flag, per-step statuses, the
 * current step and whether the GPS alert shows. By default nothing is granted and the current step
 * is DeveloperMode.
 */
package app.permission.setup

import app.permission.model.PermissionStep
import app.permission.model.StepPermissionStatus

data class SetupPermissionState(
    val allPermissionsAreGranted: Boolean = false,
    val stepsPermission: List<StepPermissionStatus>? = null,
    val currentStepPermission: PermissionStep = PermissionStep.DeveloperMode,
    val isShowAlertDialogGPS: Boolean = false
) {
    /** The names the walkthrough screen reads. */
    val allPermissionsGranted get() = allPermissionsAreGranted
    val showDialog get() = isShowAlertDialogGPS
}
