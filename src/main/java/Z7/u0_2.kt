/*
 * Gives named DataStore preference keys of four value types, and gets a Hilt view-model factory
 * for a ViewModelStoreOwner inside a composition through composer.call.
 */
package Z7

import androidx.compose.runtime.Composer
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.task.call
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** DataStore's preference key factories. */
object u0_2 {
    /**
     * Each factory makes a key from its name alone; the factory called fixes the value type: Q
     * Boolean, p0 Int, w0 Long, E0 String.
     */
    fun Q(name: String) = booleanPreferencesKey(name)
    fun p0(name: String) = intPreferencesKey(name)
    fun w0(name: String) = longPreferencesKey(name)
    fun E0(name: String) = stringPreferencesKey(name)

    /** hilt-navigation-compose's view-model factory of [owner] (its back-stack entry's Hilt factory). */
    @JvmStatic
    fun Z(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = composer.call { createHiltViewModelFactory(owner) }
}
