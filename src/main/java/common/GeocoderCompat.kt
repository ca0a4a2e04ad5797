package common

import android.content.Intent
import androidx.core.content.IntentCompat
import app.location.LocationServiceData

/** Reads the mock service's start data, the extra "data" (IntentCompat.getSerializableExtra). */
object GeocoderCompat {
    fun getSerializableData(intent: Intent): LocationServiceData? =
        IntentCompat.getSerializableExtra(intent, "data", LocationServiceData::class.java)
}
