package app.location

import android.content.Context
import android.os.Build
import android.os.SystemClock
import java.time.DateTimeException
import kotlinx.coroutines.CoroutineScope

/**
 * The trusted time the daily quotas count by: the network time the system keeps (API 33+), so
 * that moving the device clock gives no new day; the device clock where there is none.
 */
class LocationDataSource(
    val context: Context,
    val scope: CoroutineScope,
) {
    fun currentTimeMillis(): Long =
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                SystemClock.currentNetworkTimeClock().millis()
            } catch (e: DateTimeException) {
                System.currentTimeMillis()
            }
        } else {
            System.currentTimeMillis()
        }
}
