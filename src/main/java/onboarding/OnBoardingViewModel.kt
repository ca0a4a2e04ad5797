package onboarding

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.interstitial.ConsentManager
import app.telemetry.EventLogger
import map.model.AnalyticsTarget
import app.util.AppUtils
import extensions.findActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class OnBoardingViewModel(
    val consentManager: ConsentManager,
    analyticsLogger: EventLogger
) :
    ViewModel() {
    val mutableState = MutableStateFlow(StateHolder())
    /**
     * Collectors see a fresh StateHolder until the first subscription, then mirror mutableState.
     */
    val state = mutableState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        StateHolder()
    )

    /** The state the onboarding's event handling updates. */
    val uiState get() = mutableState

    /** Handles the screen's events (the merged dispatcher's kind 3). */
    fun onEvent(event: StartupEvent) {
        app.dispatch.dispatchEvent(this, 3, event)
    }

    /** The onboarding screen's events. */
    interface Event : StartupEvent {
        /** The screen opened: ask the consent SDK for the consent state, on the screen's activity. */
        class Init(val context: Context) : Event {
            val activity: Activity get() = findActivity(context)!!
        }
    }

    init {
        // init runs once per ViewModel instance, so the start event goes out on each creation, not
        // on each recomposition.
        AppUtils.logEventWithParams(analyticsLogger, "on_boarding_start", null)
        analyticsLogger.logEventWithoutParams("on_boarding_start", AnalyticsTarget.MixPanel)
    }
}
