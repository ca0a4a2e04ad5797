/*
 * Adapters for lowered callers: a script argument-count guard, a LazyColumn built from a lowered
 * call's arguments, and a pass-through to the fetch-location result sheet.
 */
package common

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.call
import map.model.AddressFetchState
import views.ViewComposables

object Helpers {
    /** The script engine's argument count check: [name] takes exactly [count] arguments. */
    @JvmStatic
    fun checkArgumentCount(name: String, count: Int, args: List<*>) {
        // For example, checkArgumentCount("max", 2, listOf(1)) throws IllegalArgumentException
        // with "max operation requires 2 parameters found 1".
        require(args.size == count) { "$name operation requires $count parameters found ${args.size}" }
    }

    /** foundation's `LazyColumn(modifier, contentPadding = contentPadding, content = content)`; a set bit of [defaults] keeps that default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues, reverseLayout: Any?, verticalArrangement: Any?,
        horizontalAlignment: Any?, userScrollEnabled: Boolean, flingBehavior: Any?, content: Function1<*, *>, composer: Composer, changed: Int,
        defaults: Int,
    ) = composer.call {
        // A null state is replaced by a remembered one, so the scroll position survives
        // recomposition. Bit 64 of defaults forces scrolling on: defaults 64 with
        // userScrollEnabled false gives true. reverseLayout, verticalArrangement,
        // horizontalAlignment and flingBehavior are not forwarded, so LazyColumn's defaults apply.
        LazyColumn(
            modifier, state ?: rememberLazyListState(), contentPadding, userScrollEnabled = defaults and 64 != 0 || userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }

    /** The fetch-location dialog over the search: `views.ViewComposables.transitionView`, its name in its restart. */
    @JvmStatic
    fun resultSheet(
        expanded: Boolean, state: AddressFetchState, anchorView: View?, onNavigate: Function0<*>, onLocationSelected: Function1<*, *>,
        onCancel: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = ViewComposables.transitionView(expanded, state, anchorView, onNavigate, onLocationSelected, onCancel, composer, changed, defaults)
}
