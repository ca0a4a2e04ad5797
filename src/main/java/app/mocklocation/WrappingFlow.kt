/*
 * Wraps another flow and decides by mode how its values reach the collector. Most modes forward
 * the delegate's values through a SuspendDispatcher built with a fixed case number and the extra
 * value. Mode 3 first runs a block against the collector, then collects extra. Mode 4 lets the
 * collector end collection early by throwing Abort.
 */
package app.mocklocation

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappingFlow(@JvmField val mode: Int, @JvmField val delegate: Any?, @JvmField val extra: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Mode and dispatcher case differ: 0 and 1 keep their number, 2 uses case 5, and the
            // fallback uses case 8.
            0 -> (delegate as Flow<Any?>).collect(SuspendDispatcher(0, collector, extra as MockLocationViewModel))
            1 -> (delegate as Flow<Any?>).collect(SuspendDispatcher(1, collector, extra as app.map.Pending))
            2 -> (delegate as Flow<Any?>).collect(SuspendDispatcher(5, collector, extra as app.map.Update))
            3 -> {
                // The scope shares the collector and the caller's context and is released even if
                // the block throws. Extra is collected only after the block returns normally.
                val context = app.map.ProducerScope<Any?>(collector, coroutineContext)
                try { (delegate as app.map.Block).invoke(context) } finally { context.releaseIntercepted() }
                (extra as Flow<Any?>).collect(collector)
            }
            4 -> {
                val dispatcher = SuspendDispatcher(extra as app.map.Transform, collector)
                // An abort raised by this collector ends the collection normally.
                try { (delegate as WrappingFlow).collect(dispatcher) } catch (e: app.map.Abort) {
                    // An Abort owned by another dispatcher belongs to an outer collection and is
                    // rethrown. After its own Abort, ensureActive still throws if the coroutine
                    // was cancelled.
                    if (e.owner !== dispatcher) throw e
                    coroutineContext.ensureActive()
                }
            }
            else -> (delegate as Flow<Any?>).collect(SuspendDispatcher(8, collector, extra as String))
        }
    }
}
