package f1

import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform

// compose-ui-text's style classes under the names R8 gave them.

typealias a_2 = BaselineShift
typealias q_2 = TextGeometricTransform
typealias l_2 = TextDecoration

/** None ([b]), underline ([c]), line-through ([d]). */
val TextDecoration.Companion.b: TextDecoration get() = None
val TextDecoration.Companion.c: TextDecoration get() = Underline
val TextDecoration.Companion.d: TextDecoration get() = LineThrough

/** A decoration's mask. */
val TextDecoration.a: Int get() = mask
