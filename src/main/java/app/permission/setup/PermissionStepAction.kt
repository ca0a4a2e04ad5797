/*
 * Runs the system action for one permission step when its button is pressed, and reports any
 * failure that escapes. invoke() calls launch(), which turns a thrown exception into a return
 * value. A non-null result is sent to Crashlytics and printed. Runtime permission requests go
 * through the two launchers the caller registered, so their results come back through those
 * launchers rather than through this class.
 */
package app.permission.setup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import app.permission.model.PermissionStep
import app.settings.openPermissionSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PermissionStepAction(
    private val step: PermissionStep,
    private val context: Context,
    private val locationLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val notificationLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onResult: (Boolean) -> Unit,
) {

    fun invoke(){
        launch()?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
        }
    }

    /**
     * Returns null when the step's action started, or the exception that stopped it. Each inner
     * return e leaves launch() directly, so it never reaches the outer catch.
     */
    private fun launch(): Exception? {
        return try{
            when(step){
                PermissionStep.DeveloperMode -> {
                    try{
                        // If no activity handles the intent, startActivity throws, and that
                        // exception becomes launch()'s result.
                        context.startActivity(Intent(Settings.ACTION_SETTINGS))
                        null
                    }catch (e: Exception){
                        return e
                    }
                }

                PermissionStep.AlertWindow -> {
                    try{
                        context.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
                        null
                    }catch (e: Exception){
                        return e
                    }
                }

                PermissionStep.MockLocation -> {
                    try{
                        val permissions = arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )

                        // Request both permissions if any of them is missing, otherwise continue
                        val permissionsNeeded = permissions.filter {
                            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
                        }

                        if (permissionsNeeded.isNotEmpty()) {
                            // A failure of the request itself is only printed, so it never reaches
                            // Crashlytics.
                            try {
                                locationLauncher.launch(permissions)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // This branch runs only when both location permissions are already
                            // granted, and it hands onResult on to the settings helper.
                            openPermissionSettings(context, onResult)
                        }
                        null
                    }catch (e: Exception){
                        return e
                    }
                }

                PermissionStep.Notification -> {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33. On older
                    // versions the request is skipped and the settings helper runs directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val permission = Manifest.permission.POST_NOTIFICATIONS
                        val granted = ContextCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED

                        if (!granted) {
                            try {
                                notificationLauncher.launch(permission)
                            } catch (e: Exception) {
                                println(e)
                            }
                        } else {
                            openPermissionSettings(context, onResult)
                        }
                    } else {
                        openPermissionSettings(context, onResult)
                    }
                    null
                }
            }
        }catch (e: Exception){
            e
        }
    }
}
