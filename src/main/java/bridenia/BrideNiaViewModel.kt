/*
 * Exposes the stored routes to the screen as a StateFlow and forwards screen events to a shared
 * dispatcher.
 */
package bridenia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import preferences.PreferencesRepository
import route.RouteLocalRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class BrideNiaViewModel(
    routeRepository: RouteLocalRepository,
    val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    /** Handles the screen's events (the merged dispatcher's kind 7). */
    fun onEvent(event: LocationEvent) {
        app.dispatch.dispatchEvent(this, 7, event)
    }
    val routeLocalRepository = routeRepository

    /**
     * Each list emitted by observeRoutes replaces allRoutes in the state. WhileSubscribed collects
     * the repository only while the screen observes, and an empty state is reported until the
     * first list arrives.
     */
    val routes = combine(
        MutableStateFlow(BrideNiaMainState()),
        routeLocalRepository.observeRoutes()
    ) { state, allRoutes -> state.copy(allRoutes = allRoutes) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BrideNiaMainState())
}
