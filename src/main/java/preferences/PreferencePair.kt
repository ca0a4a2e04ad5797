/*
 * Names DataStore's key-value pair with any value type for this package.
 */
package preferences

typealias PreferencePair = androidx.datastore.preferences.core.Preferences.Pair<*>
