package app.mocklocation

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system's developer options, where the app is chosen as the mock location app. */
class DeveloperSettingsNavigator(private val context: Context) {
    fun open() {
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
