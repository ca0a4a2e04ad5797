package usecase

/** The name the DI graph uses for the joystick's max-speed use case (the map view model's parameter there). */
typealias RouteCircleUseCase = app.travel.GetMaxSpeedJoystickUseCase
