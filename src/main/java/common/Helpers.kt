package common

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.task.call
import com.zalnorio.fakegps.R
import map.model.AddressModel

object Helpers {
    /** The script engine's argument count check: [name] takes exactly [count] arguments. */
    @JvmStatic
    fun checkArgumentCount(name: String, count: Int, args: List<*>) {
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
        LazyColumn(
            modifier, state ?: rememberLazyListState(), contentPadding, userScrollEnabled = defaults and 64 != 0 || userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }

    /**
     * The chosen address's sheet while [detailsVisible]: its name and address (a tap picks it and
     * closes the search), a close button and a button that starts navigating there.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun resultSheet(
        detailsVisible: Boolean, address: AddressModel, view: View?, onNavigate: Function0<*>, onPick: Function1<*, *>, onClose: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        if (detailsVisible) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f).clickable { (onPick as (Any?) -> Any?)(address) }) {
                        Text(address.displayName, style = MaterialTheme.typography.titleMedium)
                        Text(address.formattedAddress, style = MaterialTheme.typography.bodyMedium)
                    }
                    IconButton({ onClose() }) { Icon(painterResource(R.drawable.baseline_close_24), stringResource(R.string.close)) }
                }
                Button({ onNavigate() }) { Text(stringResource(R.string.map_start_navigation)) }
            }
        }
    }
}
