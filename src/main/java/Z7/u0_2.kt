package Z7

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** DataStore's preference key factories. */
object u0_2 {
    fun Q(name: String) = booleanPreferencesKey(name)
    fun p0(name: String) = intPreferencesKey(name)
    fun w0(name: String) = longPreferencesKey(name)
    fun E0(name: String) = stringPreferencesKey(name)
}
