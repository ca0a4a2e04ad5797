package api

/** Google Geocoding's Retrofit interface, [app.location2.api.GoogleMapsApi]. */
typealias GoogleMapsApi = app.location2.api.GoogleMapsApi
