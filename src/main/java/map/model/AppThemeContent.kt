package map.model

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The app's Material theme, dark or light; the status bar's icons are dark on a light screen
 * unless the screen shown runs its content under the bar ([screenUnderStatusBar]).
 */
@Composable
fun AppTheme(darkTheme: Boolean, screenUnderStatusBar: Boolean, content: @Composable () -> Unit) {
    val view = LocalView.current
    val activity = view.context as? Activity
    if (activity != null && !view.isInEditMode) {
        SideEffect {
            WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars =
                !darkTheme && !screenUnderStatusBar
        }
    }
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}
