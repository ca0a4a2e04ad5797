package settingsui

import androidx.compose.runtime.Composable
import app.settings.ComposeLambdaCache

/** The settings screen's fixed contents: `app.settings.ComposeLambdaCache`'s lambdas. */
@Suppress("UNCHECKED_CAST")
object SettingsSingletons {
    /** The top bar's title. */
    @JvmField
    val TITLE = ComposeLambdaCache.settingsTitleLambda as @Composable () -> Unit

    /** The top bar's return arrow. */
    @JvmField
    val RETURN_ICON = ComposeLambdaCache.returnLabelLambda as @Composable () -> Unit
}
