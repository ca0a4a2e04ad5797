package A9

/** Dagger's provider (what a component's SwitchingProvider implements) under its R8 name. */
typealias c_2<T> = dagger.internal.Provider<T>
