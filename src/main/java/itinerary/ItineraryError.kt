package itinerary

typealias ItineraryError = app.editor.ItineraryError
