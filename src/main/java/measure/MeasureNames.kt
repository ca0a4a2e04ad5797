package measure

import androidx.compose.ui.layout.ContentScale as ComposeContentScale

/** Compose's layout names under the ones MapUiHelpers uses. */
typealias ContentScale = ComposeContentScale
typealias Measurable = androidx.compose.ui.layout.Measurable

object ContentScales {
    /** `Image`'s default scale. */
    @JvmField
    val DEFAULT: ComposeContentScale = ComposeContentScale.Fit
}

/** The measurable's parent data, as R8's call reads it. */
fun Measurable.parentData(): Any? = parentData
