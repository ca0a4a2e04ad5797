package analytics

import android.os.Bundle
import app.telemetry.EventLogger
import map.model.AnalyticsTarget

// The mock engine's shorthands for EventLogger: events go to Firebase Analytics unless a target is given.

fun logEvent(logger: EventLogger, key: String) = logger.logEventWithoutParams(key, AnalyticsTarget.GOOGLE)

fun logEventWithParams(logger: EventLogger, key: String, bundle: Bundle) = logger.logEvent(key, bundle, AnalyticsTarget.GOOGLE)

fun EventLogger.logEvent(key: String, bundle: Bundle?) = logEvent(key, bundle, AnalyticsTarget.GOOGLE)
