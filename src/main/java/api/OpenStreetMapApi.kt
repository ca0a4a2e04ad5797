package api

/** Nominatim's Retrofit interface, [app.location2.api.OpenStreetMapApi]. */
typealias OpenStreetMapApi = app.location2.api.OpenStreetMapApi
