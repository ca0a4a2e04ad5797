package app.closeable

import kotlinx.coroutines.cancel

/** A failure of the scope's work: the scope is cancelled with it. */
fun CloseableScope.onFailure(throwable: Throwable) = cancel("Failed", throwable)
