/*
 * Keeps a mock location session running as a foreground service. Each start command first builds a
 * notification and enters the foreground, choosing the call by API level. It then reads the
 * intent's action. A stop action cancels the session's jobs and stops the service through a
 * coroutine. A start action reads a serialized MockLocationServiceData extra and launches
 * startMockRoutine in the service's scope. Injection follows the same lazy, lock-guarded component
 * lookup as other services, and mockJob, locationJob and notificationHelper are the state shared
 * between starting and ending.
 */
package com.zalnorio.fakegps.features.service_mock.presentation

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import app.delegate.DelegatingHandler
import app.premium.PremiumEntitlementTracker
import model.MockLocationServiceData
import app.location.sim.MockLocationController
import compat.ForegroundCompat
import reporting.ErrorReporter
import mockservice.LocationServiceInjector

import dispatchers.DispatcherConfig

import common.GeocoderCompat

import di.AppComponentHolder

import coroutines.Job
import coroutines.createScope
import coroutines.launch
import coroutines.parentJob

import managers.ConfirmDeleteAction

import component.BooleanValue

import javax.inject.Inject

/**
 * Foreground service that maintains the mock location session.
 */
class LocationService : Service(), BooleanValue {

    companion object {
        const val IDLE_STATE = 0
    }

    @Inject
    lateinit var mockLocationRepository: MockLocationController

    @Inject
    lateinit var dataStore: PremiumEntitlementTracker

    /**
     * Volatile so the unlocked read in generatedComponent sees a manager created under the lock by
     * another thread.
     */
    @Volatile
    private var componentManager: ConfirmDeleteAction? = null
    internal var notificationHelper: DelegatingHandler? = null
    private val lock = Any()
    private var initialized = false

    /**
     * Every coroutine launched here runs in this scope, on DispatcherConfig's dispatcher under one
     * parent job.
     */
    private val scope = createScope(parentJob() + DispatcherConfig.dispatcher)

    private var mockJob: Job? = null
    /**
     * endMockJob cancels and clears this job; it is internal, so other code in the module can
     * assign it.
     */
    internal var locationJob: Job? = null

    /**
     * Stop mock job
     *
     */
    private suspend fun endMockJob() {
        // Any exception is recorded instead of thrown, so the caller in stopLocationService still
        // reaches stopSelf.
        try {
            ErrorReporter.getInstance().log("LocationService endMockJob")
            mockJob?.cancel(null)
            mockJob = null
            locationJob?.cancel(null)
            locationJob = null
            // The controller is stopped only if it was injected, so ending the session before
            // inject ran does not throw UninitializedPropertyAccessException.
            if (::mockLocationRepository.isInitialized) {
                mockLocationRepository.stopMock()
                mockLocationRepository.stopMockUpdates()
                mockLocationRepository.clearMockState()
            }
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
        }
    }

    /** Returns the generated component, creating its manager lazily. */
    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // one keeps racing threads from creating two managers.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ConfirmDeleteAction(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /** Performs Dagger field injection. Called from [onCreate]. */
    fun inject() {
        // The guard lets injection happen once, while super.onCreate below still runs on each
        // call.
        if (!initialized) {
            initialized = true
            val component = generatedComponent() as LocationServiceInjector as AppComponentHolder
            val appComponent = component.appComponent
            mockLocationRepository = appComponent.mockLocationControllerProvider.get()
            dataStore = appComponent.premiumEntitlementTrackerProvider.get()
        }
        super.onCreate()
    }

    /**
     * Stop mock services and location
     *
     */
    fun stopLocationService() {
        ErrorReporter.getInstance().log("LocationService Stop")
        // stopSelf runs only after endMockJob returns, so the controller is stopped before the
        // service asks to end.
        scope.launch {
            endMockJob()
            stopSelf()
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        inject()
        ErrorReporter.getInstance().log("LocationService : On Create")
    }

    override fun onDestroy() {
        ErrorReporter.getInstance().log("LocationService onDestroy")
        super.onDestroy()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ErrorReporter.getInstance().log("LocationService : initForeground")
        try {
            // Initialize components
            notificationHelper = DelegatingHandler(this)
            // The notification is built and foreground entered on every start command, including
            // one that only carries ACTION_STOP.
            val notification = notificationHelper!!.buildMockNotification(
                false,
                null
            )

            // Compatibility layer for different Android versions
            val foregroundServiceType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 8 else 0

            when {
                // Android 14+ (API 34+)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    ForegroundCompat.startForegroundApi34(this, notification, foregroundServiceType)
                }
                // Android 10-13 (API 29-33)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    ForegroundCompat.startForegroundApi29(this, notification, foregroundServiceType)
                }
                // Android 9 and below (API 28 and below)
                else -> {
                    startForeground(100, notification)
                }
            }


        } catch (e: Exception) {
            // If entering the foreground fails, the service records the error, starts stopping and
            // returns before reading the action.
            ErrorReporter.getInstance().recordException(e)
            stopLocationService()
            return START_NOT_STICKY
        }

        ErrorReporter.getInstance().log("LocationService : OnStartCommand -> " + intent?.getAction())

        // A null intent or an unknown action does nothing beyond the foreground start above.
        when (intent?.getAction()) {
            "ACTION_STOP" -> stopLocationService()
            "ACTION_START" -> {
                if (intent != null) {
                    // On API 33 and later the data comes through GeocoderCompat; older versions
                    // read the "data" extra, where the safe cast gives null for a value of another
                    // type.
                    val mockLocationServiceData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        GeocoderCompat.getSerializableData(
                            intent,
                        ) as MockLocationServiceData?
                    } else {
                        @Suppress("DEPRECATION")
                        val extra = intent.getSerializableExtra("data") as? MockLocationServiceData
                        extra
                    }

                    // Missing data launches nothing, and the service stays in the foreground.
                    if (mockLocationServiceData != null) {
                        scope.launch {
                            try {
                                startMockRoutine(mockLocationServiceData, this@LocationService)
                            } catch (e: SecurityException) {
                                ErrorReporter.getInstance().recordException(e)
                                stopLocationService()
                            }
                        }
                    }
                }
            }
        }
        // Both the success and the failure paths return START_NOT_STICKY.
        return START_NOT_STICKY
    }

}
