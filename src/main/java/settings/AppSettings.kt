package settings

/** Crashlytics' settings as MultiAdapter's report continuation receives them (no member it reads). */
class AppSettings
