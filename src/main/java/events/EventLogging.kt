package events

import app.telemetry.EventLogger

/** Logs an event with no parameters to Firebase Analytics (analytics.logEvent under this package). */
fun logEvent(logger: EventLogger, key: String) = analytics.logEvent(logger, key)
