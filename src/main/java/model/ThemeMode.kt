package model

/** The app's theme choice (light, dark or the system's) under the name the main screen uses. */
typealias ThemeMode = map.model.AppTheme
