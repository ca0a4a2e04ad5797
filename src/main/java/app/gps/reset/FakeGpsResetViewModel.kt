/*
 * Runs a screen's "reset fake GPS" flow and exposes its state. resetAndFetchLocation marks the
 * step as loading and samples the mock type and a location fix. It then stops the location service
 * manager and the mock controller, samples both again, logs the before/after pair to analytics,
 * and moves the step to Address. stateFlow merges the private uiState with the live location flow
 * for the UI. resetJob is shared by the reset steps and requestLocation, which cancel it and clear
 * it.
 */
package app.gps.reset

import kotlinx.coroutines.flow.catch
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationException
import app.location.mock.LocationServiceManager
import app.location.sim.MockLocationController
import app.telemetry.EventLogger
import app.travel.LocationProvider
import app.ui.shadow.ErrorReporter
import app.widget.action.OnboardingStep
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout
import map.model.AnalyticsTarget
import map.model.MockType

class FakeGpsResetViewModel(
    val locationClient: LocationProvider,
    private val locationServiceManager: LocationServiceManager,
    private val mockLocationRepository: MockLocationController,
    private val analyticsLogger: EventLogger
) : ViewModel() {

    /** Handles the screen's events (the merged dispatcher's kind 6). */
    fun onEvent(event: app.reset.ResetEvent) {
        app.dispatch.dispatchEvent(this, 6, event)
    }

    /**
     * This is public and can be set from outside. This class only cancels it and nulls it, at
     * three points in a reset and when a location request times out.
     */
    var resetJob: Job? = null
    private val uiState = MutableStateFlow(ResetGpsState())

    /** The state the reset screen's event handling updates. */
    val mutableState get() = uiState

    /**
     * Each emission copies uiState with the flow's latest location, so the flow's value replaces
     * any latestResetLocation written by resetAndFetchLocation. The upstream stays collected for
     * 2000 ms after the last subscriber leaves.
     */
    val stateFlow = combine(
        uiState,
        locationClient.requestGpsFlow()
            // A location the app can't read (no permission, no Play services) leaves it unknown
            // instead of ending the screen's state.
            .catch { emit(null) }
    ) { state, location ->
        state.copy(latestResetLocation = location)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), ResetGpsState())

    suspend fun resetAndFetchLocation() {
        ErrorReporter.logger().log("startRemovingFakeGps")
        // This clears any earlier location and failure flag before the first sample is taken.
        uiState.update {
            it.copy(
                onboardingResetGpsState = OnboardingStep.Loading,
                latestResetLocation = null,
                resetFailed = false
            )
        }

        try {
            resetJob?.cancel()
            resetJob = null

            // Any mock type other than None counts as active mocking.
            val beforeServiceMock = mockLocationRepository.mockTypeState.value != MockType.None
            // A timeout failure becomes null through getOrNull. A LocationException is reported
            // and also becomes null, so the reset goes on without a fix. The after-sample below is
            // handled the same way.
            val beforeLocation = try {
                requestLocation().getOrNull()
            } catch (e: LocationException) {
                ErrorReporter.logger().report(Throwable(e.message))
                null
            }

            resetJob?.cancel()
            resetJob = null

            // The stops run in this order, with 1500 ms and 500 ms pauses. This means
            // afterServiceMock and afterLocation are read at least 2 s after the first stop.
            locationServiceManager.stop()
            delay(1500L)
            mockLocationRepository.stop()
            delay(500L)

            val afterServiceMock = mockLocationRepository.mockTypeState.value != MockType.None
            val afterLocation = try {
                requestLocation().getOrNull()
            } catch (e: LocationException) {
                ErrorReporter.logger().report(Throwable(e.message))
                null
            }

            // Location.isMock requires API 31. On older devices, or when no fix was obtained, null
            // is passed, and that key is left out of the event.
            logResetEvent(
                beforeServiceMock,
                afterServiceMock,
                if (Build.VERSION.SDK_INT >= 31 && beforeLocation != null) beforeLocation.isMock else null,
                if (Build.VERSION.SDK_INT >= 31 && afterLocation != null) afterLocation.isMock else null
            )

            resetJob?.cancel()
            resetJob = null
            uiState.update {
                it.copy(onboardingResetGpsState = OnboardingStep.Address, latestResetLocation = afterLocation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            uiState.update { it.copy(onboardingResetGpsState = OnboardingStep.Address) }
            ErrorReporter.logger().report(e)
        }
    }

    /** Runs [resetAndFetchLocation] for a caller that hands its continuation itself (the lowered coroutines). */
    @JvmName("resetAndFetchLocationFrom")
    fun resetAndFetchLocation(continuation: Continuation<Any?>): Any? =
        suspend { resetAndFetchLocation() }.startCoroutineUninterceptedOrReturn(continuation)

    /** Waits, for a caller that hands its continuation itself, for a fix as ResetGpsWaitLambda does. */
    @Suppress("UNCHECKED_CAST")
    fun awaitLocation(continuation: Continuation<Any?>): Any? =
        ResetGpsWaitLambda(this, Ref.ObjectRef(), null).invoke(viewModelScope, continuation as Continuation<Unit>)

    // Falls back to the last received location when the timeout expires
    suspend fun requestLocation(): Result<Location> {
        var lastLocation: Location? = null
        return try {
            // The first non-null emission ends the wait. If none arrives within 10000 ms, the
            // timeout branch returns the "No GPS data" failure, unless a location was recorded.
            withTimeout(10000L) {
                val location = locationClient.requestGpsFlow().filterNotNull().first()
                lastLocation = location
                Result.success(location)
            }
        } catch (e: TimeoutCancellationException) {
            resetJob?.cancel()
            lastLocation?.let { Result.success(it) } ?: Result.failure(Exception("No GPS data"))
        }
    }

    /**
     * The two service flags are always written. Example: true, false, null, true gives
     * before_service_mock=true, after_service_mock=false, after_loc_mock=true, and no
     * before_loc_mock key.
     */
    fun logResetEvent(
        gpsSistemaAtivadoAntes: Boolean,
        gpsSistemaAtivadoDepois: Boolean,
        localAtivado: Boolean?,
        locDepois: Boolean?
    ) {
        val bundle = Bundle()
        bundle.putBoolean("before_service_mock", gpsSistemaAtivadoAntes)
        bundle.putBoolean("after_service_mock", gpsSistemaAtivadoDepois)

        if (localAtivado != null) {
            bundle.putBoolean("before_loc_mock", localAtivado)
        }
        if (locDepois != null) {
            bundle.putBoolean("after_loc_mock", locDepois)
        }
        analyticsLogger.logEvent("reset_gps", bundle, AnalyticsTarget.MixPanel)
    }
}
