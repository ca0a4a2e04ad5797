/*
 * Packs many unrelated one-argument callbacks into one class. The constructor fixes an integer id
 * and two captured values. Each invoke call picks a branch by that id, casts the captured values
 * and the argument to the types that branch needs, and runs it. Branches share no state with one
 * another: any shared state lives in the captured objects, several of which are locked before
 * being changed. Most branches return Unit, while some return a string, a loaded result or a newly
 * built object. A mismatched id and value pair fails only at call time, with a ClassCastException.
 */
package app.invalidation

import E.i0_2
import H0.W_2
import H0.X_2
import I.M_2
import J0.L_2
import J0.N_2
import U.E1_2
import U.R0_2
import U.t1_2
import W9.B0_2
import Y.F0_2
import Y.S0_2
import Y.e1_2
import Y.y0_2
import Y1.a0_2
import Y1.f0_2
import f9.o0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import android.os.CancellationSignal
import com.google.android.gms.internal.ads.Lr
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import r0.J_2
import u.P_2
import animation.H_2
import animation.k0_2
import animation.l0_2
import animation.m0_2
import y.s0_2

/**
 * Single-argument function whose body is selected by [id]; [receiver] and [extra] hold the captured values.
 */
class DispatchLambda(
    val id: Int,
    val receiver: Any?,
    val extra: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Any id outside 0 through 26 falls to the final else branch rather than failing, so a new id
     * needs its own branch before that else.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        // The signal is cancelled first, and then d(null) is called on the second captured value.
        0 -> {
            (receiver as CancellationSignal).cancel()
            (extra as B0_2).d(null)
            Unit
        }
        1 -> {
            val layer = p1 as r0.E_2
            val offset = (receiver as E1_2).b.j_2.g()
            val width = q0.e_2.b(layer.q)
            // The layer is left unchanged when either value is NaN or width is zero, because the
            // ratio below divides by width. For example, offset 50 and width 100 pass 1.5 to h.
            if (!offset.isNaN() && !width.isNaN() && width != 0.0f) {
                val scale = ((extra as x.d_2).d() as Number).toFloat()
                layer.k(R0_2.d(layer, scale))
                layer.l(R0_2.e(layer, scale))
                layer.y(r0.l_2.h(0.5f, (offset + width) / width))
            }
            Unit
        }
        2 -> {
            val config = p1 as R0.u_2
            R0.q_2.r.a(config, 1.0f)
            R0.s_2.d(config, receiver as String)
            // The captured Function0 is not invoked here; it is wrapped and handed to n.
            val action = M_2(extra as Function0<*>, 2)
            (config as R0.i_2).n(R0.h_2.b, R0.a_2(null, action))
            Unit
        }
        3 -> {
            val drawScope = p1 as t0.d_2
            val strokeWidth = drawScope.X(t1_2.c)
            val colorState = receiver as e1_2<*>
            val color = (colorState.value as r0.p_2).a
            // Half the stroke width is subtracted from the radius. For example, radius 24 and
            // stroke 4 draw the circle at 22.
            val radius = drawScope.X(X.s_2.a / 2f)
            val halfStroke = strokeWidth / 2f
            t0.d_2.i0(drawScope, color, radius - halfStroke, 0L, t0.g_2(strokeWidth, 0.0f, 0, 0, 30), 108)
            val innerState = extra as e1_2<*>
            // The second circle is drawn only for a positive inner size.
            if ((innerState.value as g1.f_2).a.compareTo(0f) > 0) {
                t0.d_2.i0(
                    drawScope,
                    (colorState.value as r0.p_2).a,
                    drawScope.X((innerState.value as g1.f_2).a) - halfStroke,
                    0L,
                    t0.f_2.b,
                    108
                )
            }
            Unit
        }
        4 -> {
            val owner = receiver as Y.e_2
            val awaiter = extra as Y.d_2
            // Holding owner.b makes the removal and the reset of f one step, so code holding the
            // same lock never sees an empty d while f is still unchanged.
            synchronized(owner.b) {
                owner.d.remove(awaiter)
                if (owner.d.isEmpty()) {
                    owner.f.set(0)
                }
            }
            Unit
        }
        5 -> {
            val holder = receiver as H3.b_2
            val continuation = extra as W9.l_2<*>
            // Removing a continuation that is not in the list leaves the list unchanged.
            synchronized(holder.c) {
                (holder.d as ArrayList<Any?>).remove(continuation)
            }
            Unit
        }
        6 -> {
            val cause = p1 as Throwable?
            val recomposer = receiver as F0_2
            val runnerJobCause = extra as Throwable?
            synchronized(recomposer.c) {
                // The cause is attached only when both throwables exist and it is not a
                // CancellationException, so plain cancellation adds nothing; e is set even when
                // runnerJobCause is null.
                if (runnerJobCause != null && cause != null && cause !is CancellationException) {
                    runnerJobCause.addSuppressed(cause)
                }
                recomposer.e = runnerJobCause
                recomposer.u.k(null, y0_2.ShutDown)
            }
            Unit
        }
        7 -> {
            (receiver as Y.w_2).z(p1)
            val listener = extra as P_2?
            if (listener != null) listener.d(p1)
            Unit
        }
        8 -> {
            val resolver = receiver as Y0.e_2
            val request = extra as Y0.r_2
            val family = request.a
            val loader = resolver.e.b as Y0.p_2
            val style = request.c
            val weight = request.b
            // A null or b_2 family loads through k with weight and style only, and an m_2 family
            // through b with the family itself. Any other family gives null, which raises the
            // exception below.
            val result = when {
                family == null || family is Y0.b_2 -> Y0.s_2(loader.k(weight, style), true)
                family is Y0.m_2 -> Y0.s_2(loader.b(family, weight, style), true)
                else -> null
            }
            result ?: throw IllegalStateException("Could not load font")
        }
        9 -> {
            val result = p1 as Y0.s_2
            val cache = receiver as N3.d_2
            val request = extra as Y0.r_2
            synchronized(cache.b as V0.f_2) {
                // Under the lock on cache.b, a result whose b flag is true goes to c with the
                // request; otherwise only the request goes to d.
                if (result.b) {
                    (cache.c as u.y_2<Any?, Any?>).c(request, result)
                } else {
                    (cache.c as u.y_2<Any?, Any?>).d(request)
                }
            }
            Unit
        }
        10 -> {
            val cause = p1 as Throwable?
            (receiver as S0_2).invoke(cause)
            val actor = extra as f0_2
            actor.c.j(cause, false)
            // Completes every queued update with the cancellation cause.
            do {
                val pending = Y9.l_2.a(actor.c.b())
                if (pending != null) {
                    val failure = cause
                        ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    (pending as a0_2).b.W(W9.t_2(failure, false))
                }
            } while (pending != null)
            Unit
        }
        11 -> {
            val command = p1 as Z0.g_2
            // The captured command gets " > " and every other command three spaces, so both
            // prefixes have the same width.
            val builder = Lr.o(if ((receiver as Z0.g_2) === command) " > " else "   ")
            // Commit and set-composing commands report only the text length, never the text
            // itself. An unknown type reports its simple name, or a placeholder when simpleName is
            // null, as for anonymous classes.
            val text = when (command) {
                is Z0.a_2 -> W7.j.o(
                    StringBuilder("CommitTextCommand(text.length=").append(command.a.b.length)
                        .append(", newCursorPosition="),
                    command.b,
                    ')'
                )
                is Z0.s_2 -> W7.j.o(
                    StringBuilder("SetComposingTextCommand(text.length=").append(command.a.b.length)
                        .append(", newCursorPosition="),
                    command.b,
                    ')'
                )
                is Z0.r_2 -> command.toString()
                is Z0.e_2 -> command.toString()
                is Z0.f_2 -> command.toString()
                is Z0.t_2 -> command.toString()
                is Z0.j -> "FinishComposingTextCommand()"
                is Z0.d_2 -> "DeleteAllCommand()"
                else -> {
                    val name = command::class.simpleName
                    "Unknown EditCommand: ".plus(name ?: "{anonymous EditCommand}")
                }
            }
            builder.append(text).toString()
        }
        12 -> {
            // The argument is a list index; an index out of range makes get throw.
            val i = (p1 as Number).toInt()
            val list = extra as List<Any?>
            val lambda = receiver as o0_2
            lambda.invoke(list.get(i))
        }
        13 -> {
            // The argument's c is called with the captured value, and the combined result is
            // passed to c0.
            val modifier = (p1 as k0.p_2).c(extra as k0.p_2)
            (receiver as L_2).c0(modifier)
            Unit
        }
        14 -> {
            val popup = receiver as k1.r_2
            popup.setPositionProvider(extra as k1.t_2)
            // The new position provider is set before o() is called, and the branch returns a new
            // k1.f_2(0).
            popup.o()
            k1.f_2(0)
        }
        15 -> {
            val scope = p1 as W_2
            val layerBlock = (extra as r0.k).o
            W_2.j(scope, receiver as X_2, 0, layerBlock, 4)
            Unit
        }
        16 -> {
            val scope = p1 as W_2
            // This differs from branch 15 only in where the layer block is read from.
            val layerBlock = (extra as r0.I_2).z
            W_2.j(scope, receiver as X_2, 0, layerBlock, 4)
            Unit
        }
        17 -> {
            // compareAndSet makes o(Unit) run at most once per flag, however often this branch is
            // invoked.
            if ((receiver as AtomicBoolean).compareAndSet(false, true)) {
                (extra as Y9.e_2<Any?>).o(Unit)
            }
            Unit
        }
        18 -> {
            val state = receiver as animation.L_2
            val interaction = extra as H_2
            state.a.b(interaction)
            state.b.value = true
            i0_2(12, state, interaction)
        }
        19 -> {
            val block = l0_2(extra as m0_2, null)
            W9.H_2.m(receiver as W9.D_2, null, block, 1)
            k1.f_2(1)
        }
        20 -> {
            val parent = receiver as m0_2
            val child = extra as m0_2
            // The child is added to the parent's list before the returned object is built.
            parent.j.add(child)
            i0_2(13, parent, child)
        }
        21 -> i0_2(14, receiver as m0_2, extra as x.i0_2)
        22 -> {
            val parent = receiver as m0_2
            val child = extra as k0_2
            parent.i.add(child)
            i0_2(15, parent, child)
        }
        23 -> {
            val drawScope = p1 as N_2
            drawScope.b()
            t0.d_2.D(drawScope, (receiver as r0.z_2).e, extra as J_2, 0.0f, null, 60)
            Unit
        }
        24 -> {
            val drawScope = p1 as N_2
            // b() is called on the draw scope before drawing, as in branch 23.
            drawScope.b()
            t0.d_2.D(drawScope, receiver as r0.g_2, extra as J_2, 0.0f, null, 60)
            Unit
        }
        25 -> {
            (receiver as C.j).c(extra as C.h_2)
            Unit
        }
        26 -> {
            val scope = p1 as W_2
            val state = extra as s0_2
            val f = -(state.y.d() as Number).toFloat()
            // The offset is the negated y value times H0, rounded to the nearest integer. For
            // example, y 10 and H0 1.5 give -15; roundToInt rounds ties upward, so -2.5 gives -2.
            val roundToInt = (state.H0() * f).roundToInt()
            W_2.j(scope, receiver as X_2, roundToInt, null, 12)
            Unit
        }
        else -> {
            // The position is read before the captured function runs and is then stored as a new
            // z.i_2 in value.
            val position = (p1 as q0.b_2).a
            (receiver as Function0<*>).invoke()
            (extra as z.k).a.value = z.i_2(position)
            Unit
        }
    }

}
