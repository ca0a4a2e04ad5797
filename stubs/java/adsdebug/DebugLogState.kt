package adsdebug

/**
 * Stand-in for the Google Mobile Ads SDK's debug-logging state (play-services-ads is not served
 * here): whether debug logging is on, read and written under [lock].
 */
object DebugLogState {
    @JvmField
    val lock = Any()

    @JvmField
    var enabled = false
}
