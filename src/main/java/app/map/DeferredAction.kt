/*
 * Defers one of several actions on a captured target, chosen by delegateId. Each branch casts
 * target to the type it needs and either returns a value read from it or performs a side effect
 * and returns Unit. Any id above 10, or below 0, falls to the descriptor branch.
 */
package app.map

import app.main.EmptyValue
import app.main.MainViewModel
import app.task.MutableStateHolder
import app.task.SnapshotState
import androidx.lifecycle.Y_2
import androidx.lifecycle.k0_2
import descriptor.ElementDescriptor
import descriptor.parameters
import host.HostLifecycleObserver
import host.LifecycleHost
import mapview.FlowHolder
import mapview.MapItemHolder
import onboarding.UnitTypeCheck
import serial.DescriptorUtil
import kotlin.time.AbstractLongTimeSource

// One of several no-argument lambda bodies, selected by [delegateId].
class DeferredAction(val target: Any?, val delegateId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.delegateId) {
            0 -> (target as Array<*>).iterator()

            1 -> {
                (target as MainViewModel).onAction(EmptyValue)
                Unit
            }
            2 -> (target as UnitTypeCheck).value
            3 -> target
            // The held state value must be a Number; it is widened or narrowed to Float.
            4 -> ((target as MutableStateHolder).value as Number).toFloat()
            5 -> {
                target as LifecycleHost
                // Registers a HostLifecycleObserver built on the same host with mode 0.
                target.lifecycle.addObserver(HostLifecycleObserver(target, 0))
                Unit
            }

            6 -> {
                target as AbstractLongTimeSource
                target::class.java
                // Regardless of the source, this branch yields zero.
                0L
            }

            7 -> {
                target as k0_2
                return Y_2.g(target)
            }

            8 -> {
                (target as MapItemHolder).refresh()
                Unit
            }
            9 -> (target as FlowHolder).state.value as Boolean
            // Copies the snapshot's current iterable value into a list.
            10 -> SessionItem.toList((target as SnapshotState).value as Iterable<*>)

            else -> {
                target as ElementDescriptor
                // Builds the result from the descriptor together with its parameters.
                return DescriptorUtil.compute(target, target.parameters)
            }
        }
    }
}
