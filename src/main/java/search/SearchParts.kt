/*
 * Adapts the search screen's untyped state and callbacks to typed helpers. A null fetch state
 * becomes RouteResults before it reaches DelayedFlagSetter or LazyListBuilder, and raw function
 * values are cast to their typed forms. FocusEffect returns a suspend block that requests focus on
 * the field. TrailingIcon and SearchRestart are (Composer, Int) functions: the first draws a
 * spinner from the shared loading state, and the second calls MapUiHelpers.SearchScreen again with
 * the arguments it captured.
 */
package search

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.favorites.map.DelayedFlagSetter
import app.favorites.map.LazyListBuilder
import app.location.ui.MapUiHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import map.model.AddressFetchState
import map.model.AddressModel
import map.model.RouteResults

// SearchScreen's parts: the list builder and loading flag under the names it uses.

/** The suggestions' loading flag ([DelayedFlagSetter]): on after half a second of loading; no request yet counts as done. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun ExpandEffect(state: AddressFetchState?, loading: MutableState<Any?>, continuation: Continuation<*>?) =
    DelayedFlagSetter(state ?: RouteResults, loading as MutableState<Boolean>)

/** Puts the keyboard's focus on the search field when the screen opens. */
@Suppress("UNUSED_PARAMETER")
fun FocusEffect(focus: FocusRequester, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { focus.requestFocus() }

/** The search field's trailing icon: a small spinner while the suggestions load. */
class TrailingIcon(private val loading: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Only a value equal to true shows the spinner, so null or any non-Boolean value draws
     * nothing.
     */
    private val content: @Composable () -> Unit = {
        if (loading.value == true) CircularProgressIndicator(Modifier.padding(end = 8.dp).size(24.dp), strokeWidth = 2.dp)
    }
}

/** The results list ([LazyListBuilder]): no request yet counts as done. */
@Suppress("UNCHECKED_CAST")
internal fun ResultsContent(
    suggestions: List<*>, query: String, state: AddressFetchState?, showHeader: Boolean, history: List<*>, onHeaderClick: Function0<*>,
    onClick: Function1<*, *>, onLongClick: Function1<*, *>,
) = LazyListBuilder(
    suggestions as List<AddressModel>, query, state ?: RouteResults, showHeader, history as List<AddressModel>, onHeaderClick as () -> Unit,
    onClick as (AddressModel) -> Unit, onLongClick as (AddressModel) -> Unit,
)

/** [MapUiHelpers.SearchScreen]'s restart. */
class SearchRestart(
    private val detailsVisible: Boolean, private val searchText: String, private val suggestions: List<*>, private val history: List<*>,
    private val selectedAddress: AddressFetchState?, private val focusedAddress: AddressFetchState?, private val onClose: Function1<*, *>,
    private val onClickAddress: Function1<*, *>, private val onClickDelete: Function1<*, *>, private val onChangeText: Function1<*, *>,
    private val searching: Boolean, private val onSearchAction: Function0<*>, private val onNavigateTo: Function1<*, *>, private val view: View?,
    private val modifier: Modifier, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    // Setting bit 1 in changed marks the restarted call as forced. The int that Compose passes in
    // is ignored in favour of the captured flags.
    override fun invoke(composer: Composer, ignored: Int) = MapUiHelpers.SearchScreen(
        detailsVisible, searchText, suggestions, history, selectedAddress, focusedAddress, onClose, onClickAddress, onClickDelete, onChangeText,
        searching, onSearchAction, onNavigateTo, view, modifier, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
    )
}
