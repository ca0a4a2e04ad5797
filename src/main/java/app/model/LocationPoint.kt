package app.model

/** The dispatcher's name for a mock location. */
typealias LocationPoint = map.model.MockLocation
