package app.location.sim

import com.zalnorio.fakegps.features.common.data.model.Location

/** Moves the mock to a single point: the position that the playback loop reports. */
fun applyPosition(owner: MockLocationController, location: Location) {
    owner.setCurrentLocation(location)
}
