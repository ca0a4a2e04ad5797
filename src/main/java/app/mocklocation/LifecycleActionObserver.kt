/*
 * Reacts to lifecycle events in one of two ways chosen by type, and casts its four constructor
 * values to whatever that branch needs. With type 0 it starts the overlay joystick service when
 * the owner pauses and stops that service when the owner resumes. With any other type it keeps a
 * keyed entry in the registry from start to stop and hands the key to the registry on destroy.
 */
package app.mocklocation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zalnorio.fakegps.features.service_joystick_overlaps.presentation.OverlapsJoystickService
import com.google.android.gms.internal.measurement.w1_2

/**
 * The four values are declared as Any, and each branch casts them when an event arrives. If the
 * values do not match the type, the error shows up as a ClassCastException at the first matching
 * event, not when the object is built.
 */
internal class LifecycleActionObserver(
    private val target: Any,
    private val payload: Any,
    private val state: Any,
    private val extra: Any,
    private val type: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                val context = target as Context
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // The service starts only when the overlay joystick is switched on and the
                        // app can still draw overlays. Without overlay permission the pause does
                        // nothing.
                        val overlapsEnabled = state as MutableState<Boolean>
                        if (overlapsEnabled.value) {
                            if (Settings.canDrawOverlays(context)) {
                                val withAds = extra as MutableState<Boolean>
                                // The ad callback runs before the service starts. With withAds
                                // true, a pause first sends ShowOverlapsAd and then starts the
                                // service.
                                if (withAds.value) {
                                    val showAd = payload as (ShowOverlapsAd) -> Unit
                                    showAd.invoke(ShowOverlapsAd)
                                }
                                val intent = Intent(context, OverlapsJoystickService::class.java)
                                context.startForegroundService(intent)
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // A stop is sent only when the service reports that it is running. A
                        // resume with no running service sends nothing.
                        if (OverlapsJoystickService.isRunning) {
                            val intent = Intent(context, OverlapsJoystickService::class.java)
                            context.stopService(intent)
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                val registry = target as f.h_2
                val key = payload as String

                // On start, the key is bound to the contract and callback. A value held in f_3
                // under that key is removed and passed to the callback unchanged. A value held in
                // g is removed and passed through contract.c, with its a and b, before it reaches
                // the callback. Events other than start, stop and destroy change nothing in this
                // branch.
                if (event == Lifecycle.Event.ON_START) {
                    val callback = state as f.b_2
                    val contract = extra as g.a_2
                    registry.e.put(key, f.d_2(contract, callback))
                    if (registry.f_3.containsKey(key)) {
                        val pending = registry.f_3.get(key)
                        registry.f_3.remove(key)
                        callback.b(pending)
                    }
                    val pendingResult = w1_2.E(registry.g, key) as f.a_2?
                    if (pendingResult != null) {
                        registry.g.remove(key)
                        callback.b(contract.c(pendingResult.a, pendingResult.b))
                    }
                } else if (Lifecycle.Event.ON_STOP == event) {
                    // Stop removes only the binding in e. Values held in f_3 and g stay, so a
                    // later start can still deliver them.
                    registry.e.remove(key)
                } else if (Lifecycle.Event.ON_DESTROY == event) {
                    registry.f(key)
                }
            }
        }
    }
}
