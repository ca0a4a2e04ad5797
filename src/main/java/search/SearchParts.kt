package search

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.location.ui.MapUiHelpers
import com.zalnorio.fakegps.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import map.model.AddressModel

/** Unfolds the suggestions' details once an address is focused, folds them when none is. */
@Suppress("UNUSED_PARAMETER")
fun ExpandEffect(focused: AddressModel?, expanded: MutableState<Any?>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { expanded.value = focused != null }

/** Puts the keyboard's focus on the search field when the screen opens. */
@Suppress("UNUSED_PARAMETER")
fun FocusEffect(focus: FocusRequester, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { focus.requestFocus() }

/** The search field's trailing icon: the history's while the details are unfolded. */
class TrailingIcon(private val expanded: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    private val content: @Composable () -> Unit = {
        if (expanded.value == true) Icon(painterResource(R.drawable.baseline_history_24), null)
    }
}

/**
 * The search's results: a spinner while searching; with no text, the history (each entry with
 * its delete button); else the suggestions. A tap on an address picks it; the focused one is
 * highlighted. [onSearchAction] is the keyboard's search action, which the list does not use.
 */
class ResultsContent(
    private val suggestions: List<*>, private val searchText: String, private val focused: AddressModel?, private val searching: Boolean,
    private val history: List<*>, private val onSearchAction: Function0<*>, private val onClickAddress: Function1<*, *>,
    private val onClickDelete: Function1<*, *>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) = with(scope) {
        if (searching) item { CircularProgressIndicator(Modifier.padding(16.dp)) }
        val showHistory = searchText.isEmpty()
        if (showHistory && history.isNotEmpty()) {
            item { Text(stringResource(R.string.search_history), Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall) }
        }
        items((if (showHistory) history else suggestions).filterIsInstance<AddressModel>()) { address ->
            Row(
                Modifier.fillMaxWidth().then(if (address == focused) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier)
                    .clickable { (onClickAddress as (Any?) -> Any?)(address) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(address.displayName, style = MaterialTheme.typography.bodyLarge)
                    Text(address.formattedAddress, style = MaterialTheme.typography.bodySmall)
                }
                if (showHistory) {
                    IconButton({ (onClickDelete as (Any?) -> Any?)(address) }) {
                        Icon(painterResource(R.drawable.baseline_delete_24), stringResource(R.string.dialog_delete_history_address_title))
                    }
                }
            }
        }
    }
}

/** [MapUiHelpers.SearchScreen]'s restart. */
class SearchRestart(
    private val detailsVisible: Boolean, private val searchText: String, private val suggestions: List<*>, private val history: List<*>,
    private val selectedAddress: AddressModel?, private val focusedAddress: AddressModel?, private val onClose: Function1<*, *>,
    private val onClickAddress: Function1<*, *>, private val onClickDelete: Function1<*, *>, private val onChangeText: Function1<*, *>,
    private val searching: Boolean, private val onSearchAction: Function0<*>, private val onNavigateTo: Function1<*, *>, private val view: View?,
    private val modifier: Modifier, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = MapUiHelpers.SearchScreen(
        detailsVisible, searchText, suggestions, history, selectedAddress, focusedAddress, onClose, onClickAddress, onClickDelete, onChangeText,
        searching, onSearchAction, onNavigateTo, view, modifier, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
    )
}
