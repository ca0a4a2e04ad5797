package coroutines

/** kotlinx.coroutines' CoroutineScope under the shorter name MapUiHelpers uses. */
typealias Scope = CoroutineScope
