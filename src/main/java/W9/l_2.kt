package W9

/** kotlinx.coroutines' CancellableContinuation. */
typealias l_2<T> = kotlinx.coroutines.CancellableContinuation<T>
