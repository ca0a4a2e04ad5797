package di

import dagger.hilt.internal.GeneratedComponent
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService
import dagger.hilt.android.components.ServiceComponent
import mockservice.LocationServiceInjector

/**
 * Hilt's service component (ServiceC), which ServiceComponentManager builds for a service: it
 * injects the services from the singleton component [appComponent].
 */
class AppComponentHolder(@JvmField val appComponent: AppComponentImpl) : ServiceComponent, GeneratedComponent, LocationServiceInjector {
    override fun injectLocationService(service: LocationService) {
        service.mockLocationRepository = appComponent.mockLocationControllerProvider.get()
        service.dataStore = appComponent.premiumEntitlementTrackerProvider.get()
    }
}
