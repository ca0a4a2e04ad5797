package coroutines

/** The name the files use for kotlinx.coroutines' CoroutineScope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
