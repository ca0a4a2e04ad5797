package mockservice

import com.zalnorio.fakegps.features.service_mock.presentation.LocationService

/** Hilt's injector of [LocationService], implemented by the service component. */
interface LocationServiceInjector {
    fun injectLocationService(service: LocationService)
}
