package app.location.mock

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.location.LocationServiceData
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService

/** Starts and stops the mock location service with its intents. */
class LocationServiceManager(private val context: Context) {

    /** Starts mocking what [data] describes ("ACTION_START" with the data as extra "data"). */
    fun startService(data: LocationServiceData) {
        ContextCompat.startForegroundService(context, intent("ACTION_START").putExtra("data", data))
    }

    /** Ends the mock and the service ("ACTION_STOP"). */
    fun stop() {
        ContextCompat.startForegroundService(context, intent("ACTION_STOP"))
    }

    private fun intent(action: String) = Intent(context, LocationService::class.java).setAction(action)
}
