package settings

/** Crashlytics' settings, which an uncaught-exception report is written with. */
interface CrashSettingsSource
