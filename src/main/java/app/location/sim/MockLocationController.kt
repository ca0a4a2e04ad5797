/*
 * Runs a mock location session. applyMock picks a movement mode. A single point is set once, while
 * Circle, Joystick and Navigation each run a coroutine held in mockJob. Every mode writes
 * positions through setCurrentLocation, which updates routeState and the coordinates in
 * locationState. collectJob copies locationState into locationFlow, and playbackJob reports
 * positions to the providers. The session type lives in mockTypeState. Switching type ends the old
 * session through stopMockAndLog, which logs its duration once and resets the type to None.
 */
package app.location.sim

import analytics.logEvent
import analytics.logEventWithParams
import android.os.Bundle
import android.util.Log
import app.location.LocationServiceData
import app.location.MockLocationData
import app.location.mock.MockLocationProviderManager
import app.overlay.DoubleJoystick
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import com.zalnorio.fakegps.features.common.data.model.Location
import geo.calculateAngle
import geo.calculateDestination
import geo.calculateDistance
import geo.haversineDistance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import map.model.AnalyticsTarget
import map.model.MockType
import preferences.PreferencesRepository
import route.Point
import route.RouteLocalRepository
import java.util.Locale

class MockLocationController(
    private val externalScope: CoroutineScope,
    val preferencesRepo: PreferencesRepository,
    val routeLocalRepository: RouteLocalRepository,
    private val analyticsLogger: EventLogger,
    private val getMaxSpeedCircleUseCase: GetMaxSpeedCircleUseCase,
    val mockManager: MockLocationProviderManager,

    ) {
    /**
     * Holds the coroutine of the current movement mode. Each mode cancels it before launching its
     * own, and stopMockAndLog cancels it too.
     */
    private var mockJob: Job? = null
    /**
     * Copies _mockState into _locationFlow while the providers are enabled.
     */
    private var collectJob: Job? = null

    private val _mockState = MutableStateFlow(
        MockLocationData(
            50.0,
            0.0,
            true
        )
    )

    private val _locationFlow = MutableStateFlow<Location?>(null)
    private val _mockTypeState = MutableStateFlow<MockType>(MockType.None)

    private val _routeState = MutableStateFlow<Location?>(null)
    /**
     * Checked before each route segment. applyMock clears it so a running route stops at the next
     * segment boundary, and routeLaunchCoroutine sets it again.
     */
    private val _isRouteActive = MutableStateFlow(false)
    /**
     * Set by setSpeedKmh and cleared for single points. Circle mode passes it to
     * getMaxSpeedCircleUseCase to limit each move.
     */
    var speedMps: Float? = null

    /**
     * Zero means no session is being timed. stopMockAndLog logs only when it is non-zero and then
     * resets it, so each session is logged once.
     */
    private var lastMockStartTime: Long = 0L

    // What the service, the map, the reset screen and the movement coroutines read.
    val routeState: MutableStateFlow<Location?> get() = _routeState
    val locationState: MutableStateFlow<MockLocationData> get() = _mockState
    val isMockEnabled = MutableStateFlow(false)
    val joystickIntervalMs: Long get() = joystickInterval
    val mockTypeState: StateFlow<MockType> get() = _mockTypeState
    val mockType: StateFlow<MockType> get() = _mockTypeState
    /**
     * Emits true for every type except None, so it turns false as soon as stopMockAndLog resets
     * the type.
     */
    val isServiceRunning: Flow<Boolean> = _mockTypeState.map { it != MockType.None }
    val locationFlow: StateFlow<Location?> get() = _locationFlow

    /** The saved route to travel: the one last chosen ("pref_id_last_route"), whose id is its timestamp. */
    val startTime: Flow<Long?> get() = preferencesRepo.getLongFlow("pref_id_last_route")

    /** Points to show as (or offer to save as) a favourite on the map. */
    val favoriteRequests = MutableSharedFlow<Location>(extraBufferCapacity = 1)

    /** Runs the playback loop that reports routeState to the mock providers. */
    private var playbackJob: Job? = null

    /** Ends the mock session (logged). */
    fun stopMock() = stopMockAndLog()

    /** Stops reporting positions to the providers. */
    fun stopMockUpdates() {
        playbackJob?.cancel()
        collectJob?.cancel()
    }

    /** Forgets the position and removes the mock providers, so the device reports its real position. */
    suspend fun clearMockState() {
        _routeState.value = null
        isMockEnabled.value = false
        mockManager.disableMockProviders()
    }

    /** Ends the mock entirely: the session, the updates and the providers. */
    suspend fun stop() {
        // The session is logged first, while mockTypeState still holds the type being ended. Only
        // then are the update jobs and the providers removed.
        stopMock()
        stopMockUpdates()
        clearMockState()
    }

    fun setCurrentLocation(location: Location) {
        _routeState.value = location
        // Only the coordinates change; the other fields of MockLocationData are kept by copy.
        _mockState.value = _mockState.value.copy(latitude = location.latitude, longitude = location.longitude)
    }

    fun setSpeedKmh(speedKmh: Double) {
        // Example: 36 km/h gives 36 × 1000 / 3600 = 10 m/s.
        speedMps = (speedKmh.toFloat() * 1000f / 3600f)
    }

    private suspend fun startMockIfAllowed(): Result<Boolean> {

        // Cancels any earlier mirror so that two collectors never write _locationFlow at once.
        collectJob?.cancel()
        val started = mockManager.enableMockProviders()
        // If the providers can't be enabled, no jobs start, and applyMock turns this into a
        // failure.
        if (!started) return Result.success(false)

        collectJob = externalScope.launch {
            try {
                _mockState.collectLatest { event ->
                    _locationFlow.value = Location(event.latitude, event.longitude)
                }
            } catch (e: Exception) {
                // Any error while collecting is logged, and the mirror stops.
                Log.e("MockLocationService", "Collect error", e)
            }
        }
        playbackJob?.cancel()
        playbackJob = externalScope.launch { startPlaybackCoroutine(this@MockLocationController) }
        return Result.success(true)
    }

    suspend fun applyMock(data: LocationServiceData): Result<Boolean> {
        // Stops a running route at its next segment check before the new mode takes over.
        _isRouteActive.value = false

        // Applying the same type again keeps the session timer. A new type logs the old session
        // and starts timing again: going from Circle to Joystick logs the Circle session.
        if (data.mockType != _mockTypeState.value) {
            stopMockAndLog()
            lastMockStartTime = System.currentTimeMillis()
        }
        val location = data.mockLocation
        when (data.mockType) {
            MockType.SinglePoint -> {
                _mockTypeState.value = MockType.SinglePoint
                setCurrentLocation(Location(location.latitude, location.longitude))
                // A fixed point doesn't move, so no speed is kept.
                speedMps = null
            }

            MockType.Circle -> {
                _mockTypeState.value = MockType.Circle
                val startLocation = Location(location.latitude, location.longitude)
                mockJob?.cancel()
                // Clearing routeState makes the new coroutine start from startLocation rather than
                // from an older position.
                _routeState.value = null
                mockJob = externalScope.launch { startSimulation(startLocation) }
            }

            MockType.Joystick -> {
                _mockTypeState.value = MockType.Joystick
                val startLocation = Location(location.latitude, location.longitude)
                mockJob?.cancel()
                _routeState.value = null
                mockJob = externalScope.launch {
                    setPositionCoroutine(startLocation)

                }
            }

            MockType.Navigation -> {
                val routeId = data.idRoute
                // Without a route id, no coroutine is launched for the route.
                if (routeId != null) {
                    _mockTypeState.value = MockType.Navigation
                    mockJob?.cancel()
                    _routeState.value = null
                    mockJob = externalScope.launch {
                        routeLaunchCoroutine(routeId, this@MockLocationController)
                    }
                }
            }
            MockType.None -> Unit

        }
        // None fails at once. Any other type succeeds only if startMockIfAllowed enabled the
        // providers.
        return when (data.mockType) {
            MockType.None -> Result.failure(Exception("Wrong mock type"))
            else -> {
                val success = startMockIfAllowed().getOrNull() ?: false
                if (success) Result.success(true) else Result.failure(Exception("Wrong mock type"))
            }
        }
    }

    private val moveIntervalMs = 800L
    private suspend fun animateRoute(
        from: Location,
        to: Location,
        speedKmh: Double,
        intervalMs: Long
    ) {
        val totalKm = haversineDistance(from, to)
        // Example: 0.5 km at 50 km/h gives 0.5 / 50 * 3600000 = 36000 ms, so steps = 36000 / 800 =
        // 45.
        val totalDurationMs = (totalKm / speedKmh) * 3600_000
        val steps = (totalDurationMs / intervalMs).toInt()

        // The difference is split evenly in degrees, so the point moves in a straight line in
        // latitude and longitude, not along a great circle.
        val latStep = (to.latitude - from.latitude) / steps
        val lonStep = (to.longitude - from.longitude) / steps

        var currentLat = from.latitude
        var currentLon = from.longitude

        setCurrentLocation(from)

        for (i in 0 until steps) {
            currentLat += latStep
            currentLon += lonStep
            setCurrentLocation(Location(currentLat, currentLon))
            delay(intervalMs)
        }
        // Setting the end point exactly means rounding in the summed steps never leaves the point
        // short of it.
        setCurrentLocation(to)
    }

    fun stopMockAndLog() {
        if (lastMockStartTime != 0L) {
            // Integer division drops the remainder: 95,400 ms gives 95 s.
            val totalTimeSec = (System.currentTimeMillis() - lastMockStartTime) / 1000
            val analyticsBundle = Bundle().apply {
                putString("type_of_mock", _mockTypeState.value.name)
                putLong("total_time", totalTimeSec)
            }
            logEventWithParams(
                analyticsLogger,
                "service_mock",
                analyticsBundle
            )

            val mixPanelParams = Bundle().apply {
                putString("type_of_mock", _mockTypeState.value.name)
                putLong("total_time_in_second", totalTimeSec)
            }
            analyticsLogger.logEvent(
                "service_mock",
                mixPanelParams,
                AnalyticsTarget.MixPanel
            )
            logEvent(
                analyticsLogger,
                "service_mock_${_mockTypeState.value.name.lowercase(Locale.FRENCH)}",
            )
            // Storage and the follow-up events run in the background. Any exception there is
            // swallowed, so stopping itself never fails on them.
            externalScope.launch {
                try {
                    // The counter is raised before it is read, so the cumulative event includes
                    // this session.
                    preferencesRepo.increaseUsageTimeCount(totalTimeSec)
                    val isFirstLaunch = preferencesRepo.isFirstLaunch.first()
                    if (isFirstLaunch) {
                        preferencesRepo.setFirstLaunchCompleted()  // Marquer comme complété
                        analyticsLogger.logEvent(
                            "app_first_launch",
                            Bundle(),
                            AnalyticsTarget.All
                        )
                    }
                    val usageCount = preferencesRepo.currentUsageTimeCount.first()

                    analyticsLogger.logEvent(
                        "app_usage_time_cumulative",
                        Bundle().apply { putLong("total_time", usageCount) },
                        AnalyticsTarget.All
                    )
                } catch (e: Exception) {
                }
            }
            // Resetting the timer means a second call, such as from stop after applyMock, logs
            // nothing.
            lastMockStartTime = 0L
        }
        // Runs even when no session was timed, so the mode coroutine and the type are always
        // cleared.
        mockJob?.cancel()
        _mockTypeState.value = MockType.None
        _locationFlow.value = null
    }

    private suspend fun routeLaunchCoroutine(routeId: Long) {
        // The route record supplies isLoop and the default speedKmh for segments without their own
        // speed.
        val startPoint = routeLocalRepository.getRouteById(routeId.toLong())
        _isRouteActive.value = true

        val points = routeLocalRepository.observePointsForRoute(routeId).firstOrNull()
        // With no points, the route ends without moving and routeState stays null.
        if (points.isNullOrEmpty()) return
        _routeState.value = Location(points[0].lat, points[0].lng)
        for (segmentIndex in 0 until points.size - 1) {
            if (!_isRouteActive.value) break

            var from = points[segmentIndex]
            var to = points[segmentIndex + 1]
            // A segment speed stored in m/s is turned into km/h: 5 m/s gives 5 × 3.6 = 18 km/h.
            val speed =
                if (from.speedNextMps > 0f) from.speedNextMps.toDouble() * 3.6 else startPoint.speedKmh
            animateRoute(
                Location(from.lat, from.lng),
                Location(to.lat, to.lng), speed, moveIntervalMs
            )
        }

        // Looping starts only if the route finished without being interrupted.
        if (startPoint.isLoop && _isRouteActive.value) {
            loopSegment(points, startPoint.speedKmh, moveIntervalMs)
        }
    }

    private suspend fun loopSegment(points: List<Point>, speedKmh: Double, intervalMs: Long) {
        while (_isRouteActive.value) {
            // Each pass restarts at the first point, which animateRoute sets directly. There is no
            // animated segment from the last point back to the first.
            for (i in 0 until points.size - 1) {
                if (!_isRouteActive.value) break

                var from = points[i]
                var to = points[i + 1]
                val speed = if (from.speedNextMps > 0f) from.speedNextMps.toDouble() * 3.6 else speedKmh
                animateRoute(
                    Location(from.lat, from.lng),
                    Location(to.lat, to.lng), speed, intervalMs
                )
            }
        }
    }

    private val joystickInterval = 800L
    private suspend fun setPositionCoroutine(location: Location) {
        // Instructions flow only while the type is Joystick. Once the type changes, the upstream
        // switches to an empty flow.
        val moveInstructions = _mockTypeState.flatMapLatest { type ->
            when (type) {
                MockType.Joystick -> {
                    DoubleJoystick.moveInstructions
                }
                else -> emptyFlow()
            }
        }.filterNotNull()

        var originalLocation = location
        // Kept outside the collector so the step cadence survives new readings from the stick.
        var lastStepAt = 0L
        moveInstructions.collectLatest { instruction ->
            val (direction, power) = instruction
            // While the stick is held off centre, a step every joystickInterval moves on from the
            // last position at power km/h (a new reading keeps the step's time).
            while (direction != null && power > 0f) {
                // On the first step lastStepAt is 0, so the delay is negative and returns at once.
                // If the last step was at t and a new reading arrives at t+300, the next step
                // waits 500 ms.
                delay(lastStepAt + joystickInterval - System.currentTimeMillis())
                lastStepAt = System.currentTimeMillis()
                // The distance per step is power × 800 / 3,600,000: a power of 36 gives 0.008.
                val location = calculateDestination(
                    originalLocation.latitude!!,
                    originalLocation.longitude!!,
                    power.toDouble() * (joystickInterval / 3_600_000.0),
                    direction.toDouble()
                )
                originalLocation = location
                setCurrentLocation(Location(location.latitude, location.longitude))
                // Only updated while the mirror holds a value, that is, while the session hasn't
                // been stopped.
                if (_locationFlow.value != null) {
                    _locationFlow.value = Location(location.latitude, location.longitude)
                    analyticsLogger.logEvent(
                        "joystick_run",
                        Bundle().apply {
                            putString("type_of_mock", _mockTypeState.value.name)
                        }
                    )
                }
            }
            // Released (and at the start), the point stays at the last position.
            setCurrentLocation(originalLocation)
            if (_locationFlow.value != null) {
                _locationFlow.value = originalLocation
            }
        }
    }

    private suspend fun startSimulation(
        startLocation: Location
    ) {
        var lastLocation = startLocation
        // Each target emitted for the circle is turned into one move, limited to a maximum
        // distance.
        getMaxSpeedCircleUseCase.circleTargets(startLocation).collect { targetLocation ->
            val maxDistance =
                getMaxSpeedCircleUseCase.execute(speedMps)[0]
            // The current routeState is used first, so moves made through setCurrentLocation are
            // respected. The last computed point is used when routeState is null.
            val originalLocation = _routeState.value ?: lastLocation
            val distance = calculateDistance(
                originalLocation.latitude!!,
                originalLocation.longitude!!,
                targetLocation.latitude!!,
                targetLocation.longitude!!
            )
            // A target beyond the limit is approached along its bearing by exactly the limit. With
            // a limit of 10 and a distance of 25, the point moves 10 toward the target.
            val adjustedLocation = if (distance > maxDistance) {
                val angle = calculateAngle(
                    originalLocation.latitude,
                    originalLocation.longitude,
                    targetLocation.latitude!!, targetLocation.longitude!!,
                )
                calculateDestination(
                    originalLocation.latitude,
                    originalLocation.longitude,
                    maxDistance,
                    angle
                )
            } else {
                Location(
                    targetLocation.latitude!!,
                    targetLocation.longitude!!
                )
            }
            lastLocation = adjustedLocation
            setCurrentLocation(adjustedLocation)
        }
    }
}
