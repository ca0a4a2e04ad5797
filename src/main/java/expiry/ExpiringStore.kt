package expiry

/** A store whose entries expire; DelegatingHandler's kind 24 keeps one. */
class ExpiringStore {
    val entries = HashMap<Any, Pair<Any?, Long>>()
}
