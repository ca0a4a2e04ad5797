package app.simulation

import app.overlay.DoubleJoystick
import app.location.sim.MockLocationController
import app.location.sim.updateSpeedCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The mock engine as the map screen drives it: the joystick's input and the route's speed. */
class MockSimulator(val controller: MockLocationController, val scope: CoroutineScope) {
    val movementInput = DoubleJoystick.moveInstructions
    var speedJob: Job? = null
}

/** Sets the route's speed (km/h) on the engine. */
fun SpeedUpdateJob(simulator: MockSimulator, speedKmh: Double, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { updateSpeedCoroutine(speedKmh, simulator.controller) }
