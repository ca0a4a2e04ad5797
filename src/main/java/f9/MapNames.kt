package f9

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState

/**
 * maps-compose's tag of a map view (private to the library: its component callbacks [a] and its
 * lifecycle observer [b]), as the map view's release reads it.
 */
class c0_2(@JvmField val a: ComponentCallbacks, @JvmField val b: MapLifecycle)

/** The map view's lifecycle: its state [c], moved to a state by [b]. */
interface MapLifecycle {
    val c: Lifecycle.State
    fun b(state: Lifecycle.State)
}

/** A marker's state at [position]. */
fun m0_2(position: LatLng) = MarkerState(position)
