/*
 * Builds the settings screen's state by merging a local state flow with the theme name stored in
 * DataStore. Events go to a shared dispatcher with this view model. Consent status is written into
 * the local state once, at construction.
 */
package app.settings

import app.ads.interstitial.ConsentManager
import app.telemetry.EventLogger
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import map.model.AppTheme
import preferences.PreferencesRepository
import preferences.getDataStore

/**
 * Settings screen UI state (theme, map type, units, privacy consent).
 */
class SettingsViewModel(
    prefs: PreferencesRepository,
    private val consentManager: ConsentManager,
    val eventLogger: EventLogger,
) : ViewModel() {

    /** Handles the screen's events (the merged dispatcher's kind 5). */
    fun onEvent(event: PrivacyEvent) {
        app.dispatch.dispatchEvent(this, 5, event)
    }
    /**
     * Exposed so the theme, unit and satellite save jobs can write their preferences.
     */
    val preferencesRepo = prefs

    private val mutableSettingsState = MutableStateFlow(SettingsState())

    /** The sheet flags and privacy requirement, which the settings events update. */
    val mutableState get() = mutableSettingsState

    /**
     * Re-emits when either the local state or the DataStore data changes. A missing theme key maps
     * to SYSTEM, and AppTheme.valueOf throws on a name that matches no constant. Sharing stops
     * 5000 ms after the last collector leaves, and SettingsState() is the value until the first
     * combine.
     */
    val settingsState = combine(
        mutableSettingsState,
        preferencesRepo.context.getDataStore()
            .data
            .map { pref -> pref[stringPreferencesKey("pref_app_theme")] },
    ) { state, theme ->
        state.copy(userTheme = theme?.let { AppTheme.valueOf(it) } ?: AppTheme.SYSTEM)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SettingsState())

    init {
        // Runs after the property initializers above, so this update reaches the flow that
        // settingsState combines.
        mutableSettingsState.update { it.copy(isPrivacyOptionsRequired = consentManager.isPrivacyOptionsRequired()) }
    }
}
