package W9

/** kotlinx.coroutines' CoroutineDispatcher under the name R8 gave it. */
typealias x_2 = kotlinx.coroutines.CoroutineDispatcher
