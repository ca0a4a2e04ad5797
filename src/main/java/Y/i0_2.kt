package Y

import androidx.compose.runtime.MutableIntState

/** Compose's MutableIntState, as lowered code names it. */
typealias i0_2 = MutableIntState

fun MutableIntState.h(value: Int) {
    intValue = value
}
