/*
 * Drives a MapView from a lifecycle: each event calls the MapView method of the same name, so the
 * map is created, started, resumed, paused, stopped and destroyed with its owner.
 */
package androidx.lifecycle

import com.google.android.gms.maps.MapView

/** Hands a lifecycle's events on to [mapView]. */
class g_2(private val mapView: MapView) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // No saved state is passed, so the map is created without one.
            Lifecycle.Event.ON_CREATE -> mapView.onCreate(null)
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> {}
        }
    }
}
