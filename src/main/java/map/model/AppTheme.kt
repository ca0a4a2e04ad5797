package map.model

/** The theme picked in the settings, stored by name in "pref_app_theme". */
enum class AppTheme {
    LIGHT,
    DARK,
    SYSTEM,
}
