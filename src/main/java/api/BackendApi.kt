package api

/** The route backend's Retrofit interface, [app.location2.api.LocaShiftApi]. */
typealias BackendApi = app.location2.api.LocaShiftApi
