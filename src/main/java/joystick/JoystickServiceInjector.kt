package joystick

import com.zalnorio.fakegps.features.service_joystick_overlaps.presentation.OverlapsJoystickService

/** Hilt's injector of [OverlapsJoystickService], implemented by the service component. */
interface JoystickServiceInjector {
    fun injectOverlapsJoystickService(service: OverlapsJoystickService)
}
