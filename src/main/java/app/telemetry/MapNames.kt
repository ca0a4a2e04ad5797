package app.telemetry

/** The map view model's names for the event logger and the remote config. */
typealias AnalyticsLogger = EventLogger
typealias RemoteConfigClient = ConfigFetcher
