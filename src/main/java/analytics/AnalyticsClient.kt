package analytics

import android.os.Message
import org.json.JSONObject

/**
 * Mixpanel's MixpanelAPI as DelegatingHandler's copy of its people `$add` reads it: the opt-out,
 * the persisted identity, the session metadata and the message worker.
 */
abstract class AnalyticsClient(val identity: Identity, val messages: Messages, val sessionMetadata: SessionMetadata) {
    abstract fun isOptedOut(): Boolean
}

/** Mixpanel's persisted identity, loaded on first read. */
abstract class Identity {
    var loaded = false
    var distinctId: String? = null
    var deviceId: String? = null
    var hadPersistedDistinctId = false

    abstract fun load()
}

/** Mixpanel's message queue and its worker. */
class Messages(val worker: Worker)

fun interface Worker {
    fun send(message: Message)
}

fun interface SessionMetadata {
    fun getMetadata(forEvent: Boolean): JSONObject
}

/** A people update to send. */
class PeopleMessage(val properties: JSONObject)
