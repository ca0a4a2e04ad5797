/*
 * Aliases DataStore's MutablePreferences and builds one around a given map. The false flag leaves
 * it unfrozen, so it can still be edited.
 */
package preferences

import androidx.datastore.preferences.core.Preferences

typealias MutablePreferences = androidx.datastore.preferences.core.MutablePreferences

/** DataStore's mutable preferences holding [map]. */
@Suppress("UNCHECKED_CAST")
fun MutablePreferences(map: MutableMap<Preferences.Key<*>, Any?>): MutablePreferences =
    androidx.datastore.preferences.core.MutablePreferences(map as MutableMap<Preferences.Key<*>, Any>, false)
