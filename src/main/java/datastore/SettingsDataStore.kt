package datastore

/** The overlay service's name for the joystick's highest-speed use case. */
typealias SettingsDataStore = app.travel.GetMaxSpeedJoystickUseCase
