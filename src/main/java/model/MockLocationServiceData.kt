package model

/** The name the service uses for its start data. */
typealias MockLocationServiceData = app.location.LocationServiceData
