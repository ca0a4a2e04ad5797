package dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.task.call
import app.ui.support.AppUtils
import com.zalnorio.fakegps.R

object DialogSupport {
    /** The settings sheet choosing the map type: normal (false) or satellite (true). */
    @JvmStatic
    fun MapTypeSheet(
        sheetState: SheetState, isSatelliteMap: Boolean, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer,
        changed: Int
    ) = composer.call {
        OptionsSheet(
            sheetState, onDismiss, R.string.setting_map_type,
            listOf(R.string.setting_map_type_normal to false, R.string.setting_map_type_satellite to true), isSatelliteMap, onSelect,
        )
    }

    /**
     * A settings bottom sheet (the app's `AppBottomSheet`) with a title and one radio row per
     * option; a click on a row hands its value to [onSelect].
     */
    @Composable
    fun <T> OptionsSheet(
        sheetState: SheetState, onDismiss: () -> Unit, titleId: Int, options: List<Pair<Int, T>>, selected: T,
        onSelect: (Any?) -> Unit
    ) {
        val body: @Composable ColumnScope.() -> Unit = {
            Text(
                stringResource(titleId), Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.tertiary, style = MaterialTheme.typography.titleMedium,
            )
            for ((labelId, value) in options) {
                Row(
                    Modifier.fillMaxWidth().clickable { onSelect(value) }.padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = value == selected, onClick = { onSelect(value) })
                    Text(stringResource(labelId), color = MaterialTheme.colorScheme.onBackground)
                }
            }
        }
        // A composable lambda is a ComposableLambda already, which is what the lowered sheet takes.
        AppUtils.AppBottomSheet(sheetState, onDismiss, body as ComposableLambda, currentComposer, 0)
    }
}
