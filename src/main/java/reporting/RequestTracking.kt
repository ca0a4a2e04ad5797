package reporting

/** Timing callbacks of a request: an event with the time since it began, and a latency. */
interface RequestListener {
    fun recordEvent(s1: String?, j1: Long, i: Int)
    fun recordDuration(i: Int, j: Long)
}

/** Where a request's timings are logged. */
interface RequestLogger {
    fun logEvent(code: Int, elapsedMs: Long, detail: String?, extra: String?, name: String?)
    fun logLatency(code: Int, elapsedMs: Long)
}

/** A request being timed, and its [logger]. */
class RequestTracker(val logger: RequestLogger)
