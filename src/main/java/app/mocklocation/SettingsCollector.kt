/*
 * Reads the preferences data store, maps its data through FlowMapper, and stores each mapped value
 * as the view model's default location.
 */
package app.mocklocation

import kotlinx.coroutines.flow.collectLatest
import preferences.getDataStore2
import flows.FlowMapper

class SettingsCollector(
    private val viewModel: MockLocationViewModel,
) {
    suspend fun run() {
        val data = getDataStore2(viewModel.preferencesRepo.context).data
        FlowMapper(data, 6).collectLatest {
            viewModel.defaultLocation.set(it)
        }
    }
}
