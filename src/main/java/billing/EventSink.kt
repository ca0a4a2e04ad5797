package billing

/**
 * The receiver of an ad overlay's events, as MultiAdapter's copy names it: it keeps the overlay's
 * token, callback and state and emits named events with their parameters.
 */
class EventSink(private val emitter: (String, Map<String, String>) -> Unit) {
    @JvmField var token: String? = null
    @JvmField var callback: Any? = null
    @JvmField var active = false

    fun emit(name: String, params: Map<String, String>) = emitter(name, params)
}
