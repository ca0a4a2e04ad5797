package semantics

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias RangeInfo = androidx.compose.ui.semantics.ProgressBarRangeInfo
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The semantics keys that progressSemantics sets, under the name BubbleLambda kind 2 uses. */
object SemanticsKeys {
    val rangeInfo: SemanticsPropertyKey<RangeInfo> = SemanticsProperties.ProgressBarRangeInfo
}

/** The receiver of a layout's semantics, as constraintlayout's semantics block names it. */
typealias ConstraintReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
