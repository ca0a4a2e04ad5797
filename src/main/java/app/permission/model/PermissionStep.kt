package app.permission.model

/**
 * The permission walkthrough's steps, in the order they are shown: turn on developer mode, choose
 * this app as the mock-location app, grant location, allow notifications. The companion gives the
 * names other screens use for the same steps.
 */
enum class PermissionStep {
    DeveloperMode,
    AlertWindow,
    MockLocation,
    Notification;

    companion object {
        val DEVELOPER_MODE = DeveloperMode
        val MOCK_LOCATION_APP = AlertWindow
        val GPS = MockLocation
        val NOTIFICATION = Notification
        val BACKGROUND_LOCATION = DeveloperMode
        val EXTERNAL_STORAGE = AlertWindow
        val LOCATION = MockLocation
        val NOTIFICATIONS = Notification
    }
}

/** Whether [step] is done. */
data class StepPermissionStatus(val step: PermissionStep, val isGranted: Boolean)
