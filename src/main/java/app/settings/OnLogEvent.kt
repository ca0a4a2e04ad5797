/*
 * A privacy event carrying a key, also readable as name.
 */
package app.settings

data class OnLogEvent(val key: String): PrivacyEvent {
    val name get() = key
}
