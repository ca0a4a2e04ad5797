/*
 * Implements a single FlowCollector whose emit does one of several jobs chosen by kind. target and
 * extra hold whatever that job needs, such as a downstream collector, a state object, a predicate,
 * a scope or a name. Some kinds transform the value and emit it again, some update state held in
 * target, and kinds 6 and 7 end by throwing. The casts in each branch must match what the holder
 * was built with, or the first emit fails.
 */
package app.mocklocation

import aa.a_2
import app.preferences.PreferenceKeys
import app.preferences.TextPreference
import app.ui.favorites.BaseValueEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import route.RouteByIdLoader

/** Flow collector whose behaviour is selected by [kind]. */
internal class MockScreenStateHolder(
    val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : FlowCollector<Any?> {
    /**
     * The predicate goes in extra and the collector in target, which is the reverse of the slot
     * order in the kind 7 constructor.
     */
    constructor(predicate: suspend (Any?) -> Boolean, collector: FlowCollector<Any?>) : this(6, collector, predicate)

    /**
     * This constructor puts the predicate in target and the result holder in extra.
     */
    constructor(predicate: suspend (Any?) -> Boolean, ref: Ref.ObjectRef<Any?>) : this(7, predicate, ref)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                val viewModel = extra as MockLocationViewModel
                val id = value as Long?
                viewModel.lastStartTime = id
                // lastStartTime is written before the lookup, so it already holds the new id, or
                // null, while the load is suspended. A null id emits null without switching to
                // Dispatchers.IO.
                val route = if (id == null) {
                    null
                } else {
                    withContext(
                        Dispatchers.IO,
                        RouteByIdLoader(
                            db = viewModel.routeRepository,
                            key = id,
                            parent = null
                        )
                    )
                }
                collector.emit(route)
            }
            1 -> {
                val collector = target as FlowCollector<Any?>
                val text = (value as c2.b_2).c(PreferenceKeys.stringKey) as String?
                collector.emit(TextPreference(text))
            }
            2 -> {
                val offset = (value as q0.b_2).a
                // The launch happens only when both the current and the new values pass the marker
                // check and their low-32-bit floats differ. In every other case the value is set
                // at once through e.
                val animatable = target as x.d_2
                // 9205357640488583168L marks an unspecified offset; the low 32 bits hold the y value
                if (((animatable.d() as q0.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (offset and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as q0.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((offset and 0xffffffffL).toInt())
                ) {
                    W9.H_2.m(extra as CoroutineScope, null, Q.G_2(animatable, offset, null), 3)
                } else {
                    animatable.e(q0.b_2(offset))
                }
            }
            3 -> {
                val event = value as C.h_2
                val rippleState = target as T.a_2
                if (event is C.l_2) {
                    var container = rippleState.h
                    if (container == null) {
                        // The container is built from rippleState.g once and cached in h, so later
                        // events reuse it.
                        container = T.p_2.a(rippleState.g)
                        rippleState.h = container
                    }
                    val hostView = container.a(rippleState)
                    hostView.b(
                        event,
                        rippleState.c,
                        rippleState.k,
                        rippleState.l,
                        (rippleState.e.value as r0.p_2).a,
                        (rippleState.f.value as T.f_2).d,
                        rippleState.m
                    )
                    // Storing the host view in i lets a later C.m_2 or C.k event reach it. If
                    // nothing is stored, those events do nothing.
                    rippleState.i.value = hostView
                } else if (event is C.m_2) {
                    (rippleState.i.value as T.j?)?.d()
                } else if (event is C.k) {
                    (rippleState.i.value as T.j?)?.d()
                } else {
                    rippleState.b.b(event, extra as CoroutineScope)
                }
            }
            4 -> {
                val event = value as C.h_2
                val rippleNode = target as T.b_2
                if (event is C.n_2) {
                    if (rippleNode.w) {
                        rippleNode.H0(event)
                    } else {
                        rippleNode.x.f(event)
                    }
                } else {
                    var stateLayer = rippleNode.t
                    if (stateLayer == null) {
                        // The layer is created on the first event that is not C.n_2. J0.g_2.i runs
                        // only at that creation, and the layer is then cached in t.
                        stateLayer = D0.y_2(rippleNode.p, rippleNode.s)
                        J0.g_2.i(rippleNode)
                        rippleNode.t = stateLayer
                    }
                    stateLayer.b(event, extra as CoroutineScope)
                }
            }
            5 -> {
                var event = value as C.h_2
                val source = extra as W.D_2
                if (event is C.l_2) {
                    // The mapped event is stored under the original one in source.b. A later C.k
                    // or C.m_2 whose a is that original can then be rewritten to refer to the
                    // mapped event.
                    val mapped = C.l_2(q0.b_2.f(event.a, source.a))
                    source.b.put(event, mapped)
                    event = mapped
                } else if (event is C.k) {
                    // The entry is removed, so it matches only once. With no entry, the event is
                    // emitted unchanged.
                    val mapped = source.b.remove(event.a) as C.l_2?
                    if (mapped != null) {
                        event = C.k(mapped)
                    }
                } else if (event is C.m_2) {
                    val mapped = source.b.remove(event.a) as C.l_2?
                    if (mapped != null) {
                        event = C.m_2(mapped)
                    }
                }
                (target as FlowCollector<Any?>).emit(event)
            }
            6 -> {
                val predicate = extra as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    // The first value that fails the predicate throws a_2 carrying this holder, so
                    // no later value reaches the collector.
                    throw a_2(this)
                }
            }
            7 -> {
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    // Only a matching value is stored and followed by a throw. Values that fail
                    // the predicate are skipped, and collection goes on.
                    throw a_2(this)
                }
            }
            else -> {
                // Kinds from 8 up, and negative kinds, read the key derived from the name in extra
                // and emit its value.
                val preference = (value as c2.b_2).c(BaseValueEncoder.nameTag(extra as String))
                (target as FlowCollector<Any?>).emit(preference)
            }
        }
    }
}
