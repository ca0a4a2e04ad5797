/*
 * Names DataStore's preference key with any value type for this package.
 */
package preferences

typealias PreferenceKey = androidx.datastore.preferences.core.Preferences.Key<*>
