package crashsettings

/** Reads Crashlytics' settings file from [directory]. */
class ReadCallback(val directory: Any)
