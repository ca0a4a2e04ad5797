package Y

import androidx.compose.runtime.MutableLongState

/** Compose's MutableLongState, as lowered code names it. */
typealias j0_2 = MutableLongState

fun MutableLongState.g(): Long = longValue

fun MutableLongState.h(value: Long) {
    longValue = value
}
