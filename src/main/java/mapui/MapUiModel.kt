package mapui

import map.model.CircleRadius
import map.model.MaxSpeed
import map.model.MockLocation
import map.model.MockType

/** What the map draws for the selected tab: its mock type, the location, the circle's radius, the speeds. */
data class MapUiModel(
    val maxSpeedJoystick: MaxSpeed = MaxSpeed.Walk,
    val circleMaxSpeed: MaxSpeed = MaxSpeed.Walk,
    val mapType: MockType = MockType.SinglePoint,
    val initialLocation: MockLocation? = null,
    val circleRadius: CircleRadius? = null,
    val enableOverlapsJoystick: Boolean = false,
    val isLoading: Boolean = false,
) {
    val mockType get() = mapType
    val mockLocation get() = initialLocation
    val maxSpeed get() = circleMaxSpeed
    val maxSpeedType get() = maxSpeedJoystick
}

/** The mode builder's form: [maxSpeed] is the circle's highest speed, [maxSpeedType] the joystick's. */
fun MapUiModel(
    mapType: MockType,
    initialLocation: MockLocation,
    circleRadius: CircleRadius?,
    enableOverlapsJoystick: Boolean,
    isLoading: Boolean,
    maxSpeedType: MaxSpeed?,
    maxSpeed: MaxSpeed,
) = MapUiModel(maxSpeedType ?: MaxSpeed.Walk, maxSpeed, mapType, initialLocation, circleRadius, enableOverlapsJoystick, isLoading)

/** The circle's and the joystick's highest speeds. */
typealias MaxSpeedPair = Pair<MaxSpeed, MaxSpeed?>
