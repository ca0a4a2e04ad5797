package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives one DataStore for the file "PREFS", and every read and edit in
 * PreferencesRepository goes through it.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("PREFS")

/** The same store, under the names the settings and map screens call. */
@JvmName("dataStoreOf")
fun Context.getDataStore() = dataStore

fun getDataStore2(context: Context) = context.dataStore
