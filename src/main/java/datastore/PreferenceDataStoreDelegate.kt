/*
 * Names DataStore's preferences property delegate and builds it from its four arguments.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope

/** DataStore's property delegate for a preferences store. */
typealias PreferenceDataStoreDelegate = ReadOnlyProperty<Context, DataStore<Preferences>>

/**
 * Meant for a top-level `val Context.x by` property; preferencesDataStore's delegate creates its
 * DataStore on the first read and returns that same instance afterwards, whichever Context it is
 * read from.
 */
fun PreferenceDataStoreDelegate(
    name: String, corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>, scope: CoroutineScope
): PreferenceDataStoreDelegate = preferencesDataStore(name, corruptionHandler, produceMigrations, scope)
