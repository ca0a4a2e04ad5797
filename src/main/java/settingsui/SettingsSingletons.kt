package settingsui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalnorio.fakegps.R

/** The settings screen's fixed contents (`app.settings.ComposeLambdaCache` holds the same title). */
object SettingsSingletons {
    /** The top bar's title. */
    @JvmField
    val TITLE: @Composable () -> Unit = {
        Text(
            stringResource(R.string.setting_title), color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
