/*
 * Passes lowered calls through to Material 3 `TopAppBar` inside `composer.call`. Each optional
 * parameter takes its `TopAppBarDefaults` value when its bit in `defaults` is set or, for the
 * nullable ones, when it is null. The title has no default bit.
 */
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.task.call

/** Material 3 `TopAppBar` called from lowered code; a set bit of [defaults] keeps that default. */
object TopBars {
    @JvmStatic
    fun topBar(
        title: @Composable () -> Unit, modifier: Modifier?, navigationIcon: ((Composer, Int) -> Any?)?,
        actions: (@Composable RowScope.() -> Unit)?, expandedHeight: Float, windowInsets: WindowInsets?, colors: TopAppBarColors?,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        // This tests `(defaults and (1 shl bit)) != 0`. For example, `defaults = 16` keeps
        // `TopAppBarExpandedHeight` whatever `expandedHeight` holds.
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        // The lowered navigation icon takes a composer and a changed mask, so it is wrapped in a
        // lambda that hands it the current composer and 0. The expanded height arrives as a raw
        // Float and is rebuilt as a Dp.
        TopAppBar(
            title,
            if (isDefault(1) || modifier == null) Modifier else modifier,
            if (isDefault(2) || navigationIcon == null) ({}) else ({ navigationIcon(currentComposer, 0) }),
            if (isDefault(3) || actions == null) ({}) else actions,
            if (isDefault(4)) TopAppBarDefaults.TopAppBarExpandedHeight else Dp(expandedHeight),
            if (isDefault(5) || windowInsets == null) TopAppBarDefaults.windowInsets else windowInsets,
            if (isDefault(6) || colors == null) TopAppBarDefaults.topAppBarColors() else colors,
        )
    }
}
