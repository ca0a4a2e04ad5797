package app.permission.setup

/** What the permission walkthrough asks of its view model. */
interface SetupPermissionEvent

/** The location alert is dismissed. */
data object SetupAction : SetupPermissionEvent

/** The location alert's button opens the app's system settings: the alert closes. */
data object PermissionSetup : SetupPermissionEvent

typealias SetupPermissionViewModel = com.zalnorio.fakegps.features.setup_permission.presentation.SetupPermissionViewModel
