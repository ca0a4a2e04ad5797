package app.favorites.map

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mocklocation.MapUiState
import app.mocklocation.NavigateBack
import app.mocklocation.OnChangeSearchText
import app.mocklocation.OnClickAddressSearchScreen
import app.mocklocation.OnClickOpenDeleteAddressHistory
import app.mocklocation.PreferenceUpdate
import app.mocklocation.ShowFavorites
import com.zalnorio.fakegps.R
import map.model.RouteResults

/**
 * The address search over the map: the query (each change looks up suggestions), then the list
 * [LazyListBuilder] builds: with nothing typed the favourites' entry and the search history (a row's
 * button asks to delete it), else the suggestions; a tap picks a place, which the mock moves to.
 */
@Composable
fun SearchScreen(state: MapUiState, onEvent: (PreferenceUpdate) -> Unit) = Surface(Modifier.fillMaxSize()) {
    BackHandler { onEvent(NavigateBack) }
    val fetch = state.requestStateAutoCompletion ?: RouteResults
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(fetch) { DelayedFlagSetter(fetch, loading).invoke(this) }
    Column {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton({ onEvent(NavigateBack) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.close)) }
            OutlinedTextField(
                state.searchText, { onEvent(OnChangeSearchText(it)) }, Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.label_hint_search_bar)) }, singleLine = true,
            )
            if (loading.value) CircularProgressIndicator(Modifier.padding(start = 8.dp).size(24.dp), strokeWidth = 2.dp)
        }
        LazyColumn(
            Modifier.fillMaxSize(),
            content = LazyListBuilder(
                state.listAddressSuggestion, state.searchText, fetch, state.allFavorites.isNotEmpty(), state.listAddressHistory,
                { onEvent(ShowFavorites) }, { onEvent(OnClickAddressSearchScreen(it)) }, { onEvent(OnClickOpenDeleteAddressHistory(it)) },
            ),
        )
    }
}
