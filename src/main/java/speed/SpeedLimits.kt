package speed

/** The circle's and the joystick's highest speeds (mapui.MaxSpeedPair). */
typealias SpeedLimits = mapui.MaxSpeedPair
