package app.premium

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the flow's value; a null [expected] sets it whatever it was, else only while it is [expected]. */
internal fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
}

internal fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}
