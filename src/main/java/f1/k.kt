package f1

import androidx.compose.ui.text.style.TextAlign

/** TextAlign's constructor from its value (5 is Start), under the name R8 gave it. */
fun k(value: Int): TextAlign = TextAlign.values().first { it.value == value }
