package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the app's page in the system settings; [onResult] says whether it opened. */
fun openPermissionSettings(context: Context, onResult: (Boolean) -> Unit) {
    try {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        onResult(true)
    } catch (e: Exception) {
        onResult(false)
    }
}
