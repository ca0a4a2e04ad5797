/*
 * Builds the application's dependency component lazily, creates a PendingRouteRequest from its
 * providers on first creation, and then launches a StartupRoutine in that object's coroutine
 * scope. onCreate must call injectDependencies before launching, because the launch reads the
 * lateinit packageStatusReceiver that injection assigns.
 */
package com.zalnorio.fakegps

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponentImpl
import di.AppEntryPoint
import kotlinx.coroutines.launch
import route.PendingRouteRequest
import startup.StartupRoutine

open class Application : android.app.Application(), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * The factory lambda builds AppComponentImpl from a module wrapping this application, and
     * generatedComponent delegates to this manager.
     */
    val componentManager = ApplicationComponentManager { AppComponentImpl(ApplicationContextModule(this)) }
    lateinit var packageStatusReceiver: PendingRouteRequest
    var dependenciesInjected = false

    // Injects the singleton dependencies only once, then runs the platform onCreate.
    fun injectDependencies() {
        // The flag stops a repeated call from replacing packageStatusReceiver with a new instance.
        if (!dependenciesInjected) {
            dependenciesInjected = true
            val appEntryPoint = componentManager.generatedComponent() as AppEntryPoint as AppComponentImpl
            val gsData = appEntryPoint.gsDataProvider.get()
            packageStatusReceiver = PendingRouteRequest(
                appEntryPoint.tutorialRepositoryProvider.get(),
                appEntryPoint.premiumTrackerProvider.get(),
                appEntryPoint.coroutineScopeProvider.get()
            )
            appEntryPoint.eventLoggerProvider.get()
        }
        super.onCreate()
    }

    override fun onCreate() {
        injectDependencies()
        // If injectDependencies had not set packageStatusReceiver, reading this lateinit property
        // would throw.
        packageStatusReceiver.coroutineScope.launch(
            block = StartupRoutine(
                packageStatusReceiver,
                applicationContext,
                null
            )
        )
    }
}
