package map.model

/** Where an event is logged: GOOGLE is Firebase Analytics, CONNECTOR is Mixpanel, All is both. */
enum class AnalyticsTarget {
    GOOGLE,
    CONNECTOR,
    All;

    companion object {
        val MixPanel = CONNECTOR
        val Firebase = GOOGLE
    }
}

typealias AnalyticsProvider = AnalyticsTarget
