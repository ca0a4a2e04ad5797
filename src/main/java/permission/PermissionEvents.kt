package permission

import app.permission.setup.SetupPermissionEvent
import app.permission.setup.SetupPermissionState

typealias PermissionUiState = SetupPermissionState

/** What the system reports for each step, read when the walkthrough resumes. */
data class PermissionStatus(
    val developerMode: Boolean,
    val mockLocationApp: Boolean,
    val location: Boolean,
    val notification: Boolean,
) : SetupPermissionEvent

/** The location permission request came back refused: the walkthrough explains it in an alert. */
data object PermissionDenied : SetupPermissionEvent
