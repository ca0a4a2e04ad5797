package app.gps.reset

import android.content.Intent
import android.location.Location
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.support.AppUtils
import app.favorites.ActionLambda
import app.map.restartable
import com.zalnorio.fakegps.R

// The reset-GPS steps that app.dialog.GpsServiceContent shows beside its own spinner.

/**
 * The first step: [AppUtils.ResetGpsContent] (stop the fake location, then the reset button, whose
 * action takes [isPermissionGranted] as its reset's confirmation).
 */
@Composable
fun ResetGpsOptions(isPermissionGranted: Boolean, isHintVisible: Boolean, onEvent: (Any?) -> Unit, modifier: Modifier) =
    AppUtils.ResetGpsContent(isPermissionGranted, isHintVisible, onEvent, modifier, currentComposer, 0)

/**
 * The reset's result: the location read after it, or that none could be read; [onDone] ends the
 * screen. [onEvent] is the screen's events as GpsServiceContent hands them; nothing here sends one.
 * It restarts through [ActionLambda] 1, which calls it `map.MapCallbacks.locationContent`.
 */
@Composable
fun ResetGpsResult(location: Location?, onEvent: (Any?) -> Unit, onDone: () -> Unit, modifier: Modifier) =
    restartable(ActionLambda(location, onEvent, onDone, modifier, 0, 1)) {
        Column(modifier) {
            Text(
                if (location != null) stringResource(R.string.reset_gps_result_location, location.latitude, location.longitude)
                else stringResource(R.string.reset_gps_result_failed),
                Modifier.weight(1F).fillMaxWidth().padding(16.dp),
                color = MaterialTheme.colorScheme.onBackground,
            )
            Button(onDone, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.ok)) }
        }
    }

/**
 * The dialog that asks to turn the device's location on (while the state's isShowDialogEnableGps):
 * its button opens the system's location settings, then closes it ([onDismiss]), as a dismissal does.
 */
@Composable
fun EnableLocationDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismiss,
        confirmButton = {
            // As the action (DispatchAction 6): without a settings screen to open, the dialog stays.
            TextButton({ runCatching { context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }.onSuccess { onDismiss() } }) {
                Text(stringResource(R.string.reset_gps_dialog_enable_gps_btn))
            }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.reset_gps_dialog_enable_gps_title)) },
        text = { Text(stringResource(R.string.reset_gps_dialog_enable_gps_descr)) },
    )
}
