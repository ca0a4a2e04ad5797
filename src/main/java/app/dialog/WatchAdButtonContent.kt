/*
 * Renders the contents of the watch-ad unlock button. It shows a 24 dp spinner while isLoading is
 * true and the label text otherwise.
 */
package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnorio.fakegps.R

@Composable
fun WatchAdButtonContent(
    isLoading: MutableState<Boolean>
) {
    // Reading the state's value here makes the button recompose whenever the caller toggles
    // loading.
    if (isLoading.value) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    } else {
        Text(
            text = stringResource(id = R.string.dialog_joystick_overlaps_unlock_btn_watch_ad),
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}
