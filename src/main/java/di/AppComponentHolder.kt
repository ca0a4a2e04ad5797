/*
 * Hilt's service layer: it fills the two services' injected fields from the singleton component's
 * scoped providers.
 */
package di

import dagger.hilt.internal.GeneratedComponent
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService
import dagger.hilt.android.components.ServiceComponent
import mockservice.LocationServiceInjector
import com.zalnorio.fakegps.features.service_joystick_overlaps.presentation.OverlapsJoystickService
import joystick.JoystickServiceInjector

/**
 * Hilt's service component (ServiceC), which ServiceComponentManager builds for a service: it
 * injects the services from the singleton component [appComponent].
 */
class AppComponentHolder(@JvmField val appComponent: AppComponentImpl) : ServiceComponent, GeneratedComponent, LocationServiceInjector,
    JoystickServiceInjector {
    override fun injectLocationService(service: LocationService) {
        // Both services get the same MockLocationController instance, because this provider is
        // scoped.
        service.mockLocationRepository = appComponent.mockLocationControllerProvider.get()
        // LocationService's dataStore field is filled with the PremiumEntitlementTracker
        // singleton.
        service.dataStore = appComponent.premiumEntitlementTrackerProvider.get()
    }

    override fun injectOverlapsJoystickService(service: OverlapsJoystickService) {
        service.locationRepository = appComponent.mockLocationControllerProvider.get()
        // The joystick service's dataStore comes from dataStoreProvider, which is the
        // RouteCircleUseCase provider.
        service.dataStore = appComponent.dataStoreProvider.get()
    }
}
