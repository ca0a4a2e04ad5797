package map.model

/** Whether the joystick may be shown over other apps, and whether a rewarded ad must come first. */
enum class JoystickSetting {
    Enable,
    Disable,
    FirstTime,
    MustWatchAds,
}
