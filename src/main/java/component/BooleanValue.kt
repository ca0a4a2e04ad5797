package component

/** The services' name for Hilt's GeneratedComponentManager. */
typealias BooleanValue = dagger.hilt.internal.GeneratedComponentManager<Any>
