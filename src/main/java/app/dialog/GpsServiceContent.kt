/*
 * Picks the body of the GPS reset flow from the current step. SETUP shows the options, LOADING
 * shows a spinner with a description, and DONE shows the result for the latest reset location. The
 * ResetGpsState fields and the callback pass through to the option and result views. onClick
 * reaches only the result view.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gps.reset.ResetGpsOptions
import app.gps.reset.ResetGpsResult
import app.gps.reset.ResetGpsState
import app.gps.step.PendingKind
import com.zalnorio.fakegps.R

/**
 * As a ColumnScope extension it can use Modifier.weight(1F), so the options and result views fill
 * the column's remaining height. imePadding keeps them above the on-screen keyboard.
 */
@Composable
fun ColumnScope.GpsServiceContent(
    step: PendingKind,
    onClick: () -> Unit,
    data: ResetGpsState,
    callback: (Any?) -> Unit,
) {
    // This is a statement, so any PendingKind not listed here renders nothing.
    when (step) {
        PendingKind.SETUP -> {
            ResetGpsOptions(
                data.isGpsEnable,
                data.isClickFakeStopButton,
                callback,
                Modifier.weight(1F).fillMaxWidth().imePadding()
            )
        }

        PendingKind.LOADING -> {
            // Fills the available space so the spinner and its text sit in the centre.
            Box(
                modifier = Modifier.fillMaxSize().imePadding(),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                    Text(
                        text = stringResource(id = R.string.reset_gps_loading_descr),
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        color = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
        }

        PendingKind.DONE -> {
            ResetGpsResult(
                data.latestResetLocation,
                callback,
                onClick,
                Modifier.weight(1F).fillMaxWidth().imePadding()
            )
        }
    }
}
