package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.task.call

/** The column measure policy under the name MapUiHelpers uses. */
typealias Columns = ColumnPolicies

/** A column's content scope, as a dialog's body receives it. */
typealias DialogScope = androidx.compose.foundation.layout.ColumnScope

typealias RowScope = androidx.compose.foundation.layout.RowScope

// The layouts' measure policies and arrangements under the names app.compose's lambdas use.
typealias Arrangement = Arrangements
typealias ColumnKt = ColumnPolicies
typealias RowKt = Rows
typealias BoxKt = Boxes

/** A lowered Column's content scope. */
object ColumnScope {
    @JvmField
    val instance: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}

/** A bottom sheet's content padded clear of the navigation bar. */
object InsetsModifiers {
    @JvmStatic
    fun windowInsetsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}

/** A lowered Row's measure policy: Compose's `rowMeasurePolicy`. */
object Rows {
    @JvmStatic
    fun rowMeasurePolicy(
        horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int,
    ): MeasurePolicy = composer.call { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}

/** A lowered Box's measure policy, and an empty Box. */
object Boxes {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Box(modifier) }
}

/** The system bars' insets of the current view. */
object Insets {
    class Current(@JvmField val systemInsets: WindowInsets)

    @JvmStatic
    fun current(composer: Composer): Current = Current(composer.call { WindowInsets.systemBars })
}

object LayoutOps {
    /** A screen pads its top and sides by the system bars. */
    val INSET_SIDES: WindowInsetsSides = LayoutHelpers.INSETS_SIDES

    /** The insets padding modifier, as it is chained. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier): Modifier = modifier

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = LayoutHelpers.spacer(composer, modifier)
}

