/*
 * Hosts the Compose UI and asks Google Play for an immediate update each time the activity
 * resumes. onCreate installs the splash screen, reads an optional widget destination from the
 * launch intent, creates the AppUpdateManager, registers the result launcher and sets
 * MainActivityContent. onResume uses that manager and launcher, so it depends on onCreate having
 * run first.
 */
package com.zalnorio.fakegps.features.main.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.X_2
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.main.InjectedActivityBase
import app.main.MainActivityContent

class MainActivity : InjectedActivityBase() {
    var updateResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    lateinit var appUpdateManager: AppUpdateManager


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash-screen library requires; the handle is
        // passed on to MainActivityContent.
        val splashScreen = installSplashScreen()



        super.onCreate(savedInstanceState)
        // Null when the intent has no extras or no "destination_widget" key; the value goes to the
        // content unchanged.
        var widgetDestination = intent.extras?.getString("destination_widget")

        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Registration must happen before the activity is started; the callback is empty, so the
        // update flow's outcome is ignored.
        updateResultLauncher = registerForActivityResult(X_2<IntentSenderRequest, ActivityResult>(4)) { }

        enableEdgeToEdge()

        setContent {
            MainActivityContent(
                splashScreen,
                widgetDestination = widgetDestination,
            )
        }
        reportFullyDrawn()
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips the update check when no launcher was registered.
        updateResultLauncher?.let { launcher ->
            val result = appUpdateManager.appUpdateInfo
            // appUpdateInfo is an asynchronous task, and only its success is handled, so a failed
            // check shows nothing.
            result.addOnSuccessListener { updateInfo ->
                // Start the update flow when Play reports an update that can be installed
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        updateInfo,
                        launcher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
        }
    }
    

}
