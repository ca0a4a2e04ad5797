/*
 * Bundles many one-argument actions into one function type, with arity selecting the body and
 * receiver supplying the captured object. Some branches format text, some build or look up
 * objects, and others mutate state through the argument or the receiver. Branches that return
 * nothing fall through to the final return of Unit. The largest branch creates a MapView, tries to
 * report a usage string to the maps service, and then wires lifecycle callbacks and an attach
 * listener onto the view.
 */
package app.map

import android.content.Context
import android.os.RemoteException
import android.view.View
import app.location.MockLocation
import app.location.sim.pendingLocation
import app.task.DisposableScope
import attach.AttachStateListener
import availability.ServicesUnavailableException
import callback.EffectCallback
import com.zalnorio.fakegps.features.service_joystick_overlaps.presentation.OverlapsJoystickService
import com.google.android.gms.maps.GoogleMapOptions
import descriptor.DescriptorBuilder
import descriptor.ElementDescriptor
import effect.ActionWrapper
import loader.MapsInitializer
import mapview.ComponentTag
import mapview.MapItemHolder
import mapview.MapViewCallbacks
import mapview.MarkerItem
import mapwidget.MapView
import marker.BillingEvent
import node.ParseNode
import parcels.ParcelWriter
import serial.ConsentFlow
import serial.ElementArrayList
import wrapper.ObjectHandle
import writer.NodeWriter
import kotlin.jvm.internal.Ref

// One of several single-argument lambda bodies, selected by [arity].
class MapActionLambda(
    val receiver: Any?,
    val arity: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                // A collection that contains itself prints a marker instead of recursing into its
                // own toString forever.
                return if (p1 === (receiver as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }

            1 -> {
                p1 as Map.Entry<*, *>
                val map = receiver as AbstractMap<*, *>
                // Formats the entry as key=value, with the same self-reference guard on both
                // sides.
                return StringBuilder().append(
                    if (p1.key === map) "(this Map)" else p1.key.toString()
                )
                    .append('=')
                    .append(
                        if (p1.value === map) "(this Map)" else p1.value.toString()
                    ).toString()
            }

            2 -> {
                p1 as Context
                // The context is ignored, and the already built view is returned as it is.
                return receiver as View
            }

            3 -> {
                val ignoreWarnings = receiver as Ref.BooleanRef
                // Only the first null argument returns false and sets the flag. For the inputs
                // null, null, "a" the results are false, true, true.
                return if (!ignoreWarnings.element && p1 == null) {
                    ignoreWarnings.element = true
                    false
                } else {
                    true
                }
            }

            4 -> {
                val idx = p1 as Int
                // Yields null when that group took no part in the match.
                return (receiver as MatchGroupCollection)[idx]
            }

            5 -> {
                val context = p1 as Context
                @Suppress("UNCHECKED_CAST")
                val optionsFactory = receiver as () -> GoogleMapOptions
                return MapView(
                    context,
                    optionsFactory()
                ).also { mapView ->
                    try {
                        // The service lookup and binder call can fail when the services are
                        // missing or the remote end dies. Both cases are caught, so the map view
                        // is still returned.
                        val creator = MapsInitializer.getCreator(context)
                        val contextHandle = ObjectHandle(context)
                        val parcel = creator.obtainParcel()
                        ParcelWriter.writeBinder(parcel, contextHandle)
                        parcel.writeString("gmp_git_androidmapscompose_v6.6.0")
                        creator.transact(parcel, 12)
                    } catch (e: ServicesUnavailableException) {
                        // reporting the usage id is best effort; failures are ignored
                    } catch (e: RemoteException) {
                    }
                    val lifecycleObserver = MapViewCallbacks(mapView)
                    // MapViewCallbacks is registered on the context, so it receives the context's
                    // component callbacks for the view.
                    context.registerComponentCallbacks(lifecycleObserver)
                    val lifecycleObserverHandle = androidx.lifecycle.g_2(mapView)
                    // The tag keeps the callbacks object and the lifecycle handle reachable from
                    // the view itself.
                    mapView.tag = ComponentTag(lifecycleObserver, lifecycleObserverHandle)
                    mapView.addOnAttachStateChangeListener(AttachStateListener(lifecycleObserverHandle))
                }
            }

            6 -> {
                p1 as BillingEvent
                // Returns the first marker item whose marker equals the event, or null if there is
                // none.
                return (receiver as MapItemHolder).items.filterIsInstance<MarkerItem>()
                    .find {
                        it.marker == p1
                    }
            }

            7 -> {
                p1 as DisposableScope
                // The scope argument is unused, and the callback is wrapped with mode 11.
                return ActionWrapper(receiver as EffectCallback, 11)
            }

            8 -> {
                val idx = p1 as Int
                // Pairs the name and element at the same index, for example index 0 gives the
                // first name, a colon and the first element's label.
                return ((receiver as ElementDescriptor).names[idx]) + ": " + receiver.elements[idx].label()
            }

            9 -> {
                (receiver as OverlapsJoystickService).mockLocationRepository
                    .pendingLocation.publish(p1 as MockLocation?)
            }

            10 -> {
                p1 as DescriptorBuilder
                // The list is assigned through an unchecked cast, so element types are not
                // verified here.
                p1.items = (receiver as ConsentFlow).elements as List<Any?>
            }

            11 -> {
                val idx = p1 as Int
                return ((receiver as ElementArrayList).names[idx]) + ": " + receiver.childAt(idx).label()
            }

            12 -> {
                p1 as ParseNode
                val nodeWriter = receiver as NodeWriter
                // Writes the node under the last key currently in the writer's keys.
                nodeWriter.write(
                    SessionItem.lastOf(
                        nodeWriter.keys
                    ) as String, p1
                )
            }

            else -> {
                (receiver as Ref.ObjectRef<ParseNode?>).element = p1 as ParseNode
            }
        }
        // Branches 9, 10, 12 and the final branch reach this point and return Unit.
        return Unit
    }
}
