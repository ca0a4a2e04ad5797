package managers

/** The services' name for Hilt's ServiceComponentManager. */
typealias ConfirmDeleteAction = dagger.hilt.android.internal.managers.ServiceComponentManager
