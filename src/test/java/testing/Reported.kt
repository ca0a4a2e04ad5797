package testing

import android.content.Context
import android.location.LocationManager
import com.zalnorio.fakegps.features.common.data.model.Location
import geo.calculateDistance
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * Waits in real time (the engine, databases and SDKs run on other threads) until [condition] holds;
 * [between] runs each round (by default the main looper's clock moves 20 ms); [why] says what timed out.
 */
fun awaitTrue(
    timeoutMs: Long = 5000, why: () -> String = { "timed out" },
    between: () -> Unit = { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }, condition: () -> Boolean,
) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end, why)
        between()
        Thread.sleep(20)
    }
}

/** The position the GPS test provider reports now. */
fun reported(context: Context): Location? = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    .getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { Location(it.latitude, it.longitude) }

/** The distinct positions the GPS test provider reports during [durationMs]. */
fun track(context: Context, durationMs: Long): List<Location> {
    val seen = mutableListOf<Location>()
    val end = System.currentTimeMillis() + durationMs
    while (System.currentTimeMillis() < end) {
        reported(context)?.takeIf { it != seen.lastOrNull() }?.let { seen += it }
        Thread.sleep(20)
    }
    return seen
}

fun metres(a: Location, b: Location) = calculateDistance(a.latitude, a.longitude, b.latitude, b.longitude) * 1000
