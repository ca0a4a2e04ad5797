package map.model

/**
 * The kind of mock the service runs. None is last: callers map the running type by ordinal, and
 * ordinal 4 means that nothing runs.
 */
enum class MockType {
    SinglePoint,
    Circle,
    Joystick,
    Navigation,
    None,
    ;

    companion object {
        // The state combiner's names for the mock types
        val StaticOnly get() = SinglePoint
        val RouteWithCooldown get() = Circle
        val MultiPointJoystick get() = Joystick
        val MultiPointClick get() = Navigation
        val Route get() = Navigation
    }
}

/** The widget's name for the running mock type. */
typealias MockMode = MockType
