package app.ui.map

import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow.compareAndSet, under the name the failed purchase's branch ([DelegatingAction] 2) calls. */
fun <T> MutableStateFlow<T>.i(expect: T, update: T): Boolean = compareAndSet(expect, update)
