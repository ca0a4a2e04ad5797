package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration

typealias SemanticsConfig = SemanticsConfiguration

/** A semantics configuration's values by key. */
val SemanticsConfiguration.values get() = props
