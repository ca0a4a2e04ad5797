package flows

import androidx.datastore.preferences.core.Preferences
import app.flow.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import map.model.UserMockPreferences

/**
 * The preferences read by the map screen's settings collector: kind 6 is the user's mock
 * preferences (the last location, the circle's radius, the overlay joystick).
 */
class FlowMapper(private val data: Flow<Preferences>, private val kind: Int) : Flow<UserMockPreferences> {
    override suspend fun collect(collector: FlowCollector<UserMockPreferences>) {
        @Suppress("UNCHECKED_CAST")
        data.collect(MappingCollector(collector as FlowCollector<Any?>, if (kind == 6) 11 else kind))
    }
}
