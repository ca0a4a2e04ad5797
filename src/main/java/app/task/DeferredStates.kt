package app.task

/** A state whose value a merged action reads (compose's State). */
typealias MutableStateHolder = androidx.compose.runtime.State<*>

/** A snapshot state holding a collection (compose's State). */
typealias SnapshotState = androidx.compose.runtime.State<*>
