package preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.MappingCollector
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.location.parseLocation
import map.model.CircleRadius
import map.model.MockLocation
import map.model.UserData
import map.model.UserMockPreferences

class PreferencesRepository(val context: Context) {

    /**
     * Each getter reads one snapshot of the store and returns null when the key has never been
     * written.
     */
    suspend fun getStringPref(key: String): String? {
        return context.dataStore.data.first()[stringPreferencesKey(key)]
    }

    suspend fun getIntPref(key: String): Int? {
        return context.dataStore.data.first()[intPreferencesKey(key)]
    }

    suspend fun getLongPref(key: String): Long? {
        return context.dataStore.data.first()[longPreferencesKey(key)]
    }

    /**
     * A missing key yields defaultValue rather than null.
     */
    suspend fun getBooleanPref(key: String, defaultValue: Boolean): Boolean {
        return context.dataStore.data.first()[booleanPreferencesKey(key)] ?: defaultValue
    }

    /**
     * The flow emits the current value first and then on each change. distinctUntilChanged drops
     * the repeats caused by edits to other keys.
     */
    fun observePreferences(key: String) =
        context.dataStore.data.map { it[stringPreferencesKey(key)] }.distinctUntilChanged()

    suspend fun setStringPref(key: String, value: String) {
        context.dataStore.edit {
            it[stringPreferencesKey(key)] = value
        }
    }

    suspend fun setIntPref(key: String, value: Int) {
        context.dataStore.edit {
            it[intPreferencesKey(key)] = value
        }
    }

    suspend fun setBooleanPref(key: String, value: Boolean) {
        context.dataStore.edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    suspend fun setLastRouteId(id: Long) {
        context.dataStore.edit {
            val key = longPreferencesKey("pref_id_last_route")
            it[key] = id
        }
    }

    /**
     * A missing counter counts as 0, so the first call stores 1.
     */
    suspend fun incrementMockLocationCounter() {
        val counterKey = longPreferencesKey("pref_successful_mock_location_counter")
        // The edit reads the current value inside the transaction, so the stored value is that
        // value plus one.
        context.dataStore.edit { it[counterKey] = (it[counterKey] ?: 0L) + 1 }
    }

    suspend fun loadSettings(): UserMockPreferences {
        val prefs = context.dataStore.data.first()
        val lastLocation = prefs[stringPreferencesKey("pref_last_location")].parseLocation()

        // A missing or unrecognised value falls back to MEDIUM.
        val circleRadius = when (prefs[stringPreferencesKey("pref_circle_radius")]) {
            "HIGH" -> CircleRadius.HIGH
            "SMALL" -> CircleRadius.SMALL
            else -> CircleRadius.MEDIUM
        }

        // Joystick overlap stays off until it is explicitly stored.
        val isEnableJoystickOverlap = prefs[booleanPreferencesKey("pref_is_enable_joystick_overlap")] ?: false

        return UserMockPreferences(
            lastMockLocation = lastLocation,
            currentCircleRadius = circleRadius,
            enableOverlapsJoystick = isEnableJoystickOverlap
        )
    }

    val dataStore get() = context.dataStore

    /** Whether the joystick may float over other apps, false until set. */
    val overlapsJoystickFlow: Flow<Boolean> = mapped(6)

    /** The user's settings (premium, onboarding, theme, map and units), again after each change. */
    val userData: Flow<UserData> = mapped(10)

    /** The last mocked location, circle radius and joystick overlap, again after each change. */
    val userMockPreferences: Flow<UserMockPreferences> = mapped(11)

    val isPremiumFlow: Flow<Boolean> = context.dataStore.data.map { it[booleanPreferencesKey("pref_is_premium")] ?: false }

    /** True until the first mock session has ended and been logged. */
    val isFirstLaunch: Flow<Boolean> = context.dataStore.data.map { it[booleanPreferencesKey("pref_is_first_launch")] ?: true }

    /** The mocking time of all sessions, in seconds. */
    val currentUsageTimeCount: Flow<Long> = context.dataStore.data.map { it[longPreferencesKey("pref_usage_time_count")] ?: 0L }

    fun getLongFlow(key: String): Flow<Long?> = context.dataStore.data.map { it[longPreferencesKey(key)] }

    fun observe(key: String) = observePreferences(key)

    suspend fun getPreference(key: String) = getIntPref(key)

    suspend fun setPreference(key: String, value: Int) = setIntPref(key, value)

    suspend fun getBooleanPreference(key: String, defaultValue: Boolean) = getBooleanPref(key, defaultValue)

    suspend fun setFirstLaunchCompleted() = setBooleanPref("pref_is_first_launch", false)

    suspend fun increaseUsageTimeCount(seconds: Long) {
        context.dataStore.edit {
            val key = longPreferencesKey("pref_usage_time_count")
            it[key] = (it[key] ?: 0L) + seconds
        }
    }

    /** Stores the location as JSON, read back by loadSettings and getLastLocation. */
    suspend fun saveLastMockLocation(location: MockLocation) = setStringPref("pref_last_location", Gson().toJson(location))

    suspend fun saveLastLocation(location: MockLocation) = saveLastMockLocation(location)

    /** The last mocked location, or null when none was stored. */
    suspend fun getLastLocation(): MockLocation? = getStringPref("pref_last_location")?.parseLocation()

    /** The store's data through the collector mode that reads one value from it. */
    private fun <T> mapped(mode: Int): Flow<T> = flow {
        @Suppress("UNCHECKED_CAST")
        context.dataStore.data.collect(MappingCollector(this as FlowCollector<Any?>, mode))
    }
}
