/*
 * Turns permission events into one immutable SetupPermissionState, held in a StateFlow that the UI
 * collects. A PermissionStatus event rebuilds the four step statuses in a fixed order, then works
 * out whether all are granted and which step comes next, and copies both into the state.
 * PermissionDenied raises the GPS alert flag, and SetupAction or PermissionSetup lowers it. Each
 * event changes only the fields it owns, so a status update never clears the alert flag and an
 * alert change never touches the steps.
 */
package com.zalnorio.fakegps.features.setup_permission.presentation

import androidx.lifecycle.ViewModel
import app.permission.model.PermissionStep
import app.permission.model.StepPermissionStatus
import app.permission.setup.PermissionSetup
import app.permission.setup.SetupAction
import app.permission.setup.SetupPermissionEvent
import app.permission.setup.SetupPermissionState
import app.telemetry.EventLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import permission.PermissionDenied
import permission.PermissionStatus

/** The permission walkthrough: each step's state, the step to do next, the location alert. */
class SetupPermissionViewModel(val eventLogger: EventLogger) : ViewModel() {

    /**
     * Only this class writes the state; callers get the read-only view below.
     */
    private val mutableState = MutableStateFlow(SetupPermissionState())
    val state = mutableState.asStateFlow()

    fun onEvent(event: SetupPermissionEvent) {
        when (event) {
            is PermissionStatus -> {
                // The list order is the walkthrough order; with developer mode and the alert
                // window granted but mock location not, the current step becomes MockLocation and
                // allPermissionsAreGranted is false.
                val steps = listOf(
                    StepPermissionStatus(PermissionStep.DeveloperMode, event.developerMode),
                    StepPermissionStatus(PermissionStep.AlertWindow, event.mockLocationApp),
                    StepPermissionStatus(PermissionStep.MockLocation, event.location),
                    StepPermissionStatus(PermissionStep.Notification, event.notification),
                )
                // The current step is the first one not done; once all are, it stays on the last.
                val current = steps.firstOrNull { !it.isGranted }?.step ?: PermissionStep.Notification
                mutableState.update {
                    it.copy(
                        allPermissionsAreGranted = steps.all { step -> step.isGranted },
                        stepsPermission = steps,
                        currentStepPermission = current,
                    )
                }
            }
            // PermissionDenied is matched by equality, not by `is`, so it is a single object.
            PermissionDenied -> mutableState.update { it.copy(isShowAlertDialogGPS = true) }
            SetupAction, PermissionSetup -> mutableState.update { it.copy(isShowAlertDialogGPS = false) }
        }
    }
}
