package app.permission.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.dispatch.EventDispatchFunction
import app.map.ui.PermissionsScreen

/**
 * The permission walkthrough over the map screen: its view model from the graph, its events through
 * the merged dispatcher (kind 11). [onClose] says whether every step was done.
 */
@Composable
fun PermissionWalkthrough(onClose: (Boolean) -> Unit) {
    val viewModel: SetupPermissionViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val onEvent = remember(viewModel) { EventDispatchFunction(viewModel) }
    PermissionsScreen(state, { onEvent(it) }, { onClose(state.allPermissionsGranted) })
}
