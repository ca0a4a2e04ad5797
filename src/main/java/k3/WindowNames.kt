package k3

import android.content.Context
import android.graphics.Rect
import androidx.window.core.Bounds
import androidx.window.layout.FoldingFeature
import androidx.window.layout.HardwareFoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.WindowMetricsCalculator
import androidx.window.layout.adapter.WindowBackend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope

// androidx.window's layout classes under the names R8 gave them, with their members as the
// main screen's inlined copy of material3-adaptive's currentWindowAdaptiveInfo reads them.

/** The window metrics calculator ([b]) and what it computes. */
internal object m_2 {
    @JvmField val b = Calculator()

    class Calculator {
        /** The window's current metrics: [Metrics.a] its bounds. */
        fun b(context: Context) = Metrics(Bounds(WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context).bounds))
    }

    class Metrics(@JvmField val a: Bounds)
}

/** The tracker's extension backend, made once ([b]'s value; null where the device has none). */
internal object g_2 {
    @JvmField val b: Lazy<WindowBackend?> = lazy { WindowInfoTracker.extensionBackend }
}

/**
 * The window info tracker over a backend, and (as its companion) the constants of folding
 * features: [g] horizontal, [f] vertical, [i] half-opened, [h] flat, [k] a hinge, [j] a fold,
 * [e] full occlusion, [d] none.
 */
internal class b_2(backend: WindowBackend) {
    @JvmField val tracker = WindowInfoTrackerImpl(WindowMetricsCalculator.getOrCreate(), backend)

    companion object {
        @JvmField val g = FoldingFeature.Orientation.HORIZONTAL
        @JvmField val f = FoldingFeature.Orientation.VERTICAL
        @JvmField val i = FoldingFeature.State.HALF_OPENED
        @JvmField val h = FoldingFeature.State.FLAT
        @JvmField val k = HardwareFoldingFeature.Type.HINGE
        @JvmField val j = HardwareFoldingFeature.Type.FOLD
        @JvmField val e = FoldingFeature.OcclusionType.FULL
        @JvmField val d = FoldingFeature.OcclusionType.NONE
    }
}

/** The body of the tracker's flow of window layouts for [context]. */
internal class i_2(
    private val tracker: b_2,
    private val context: Context,
    completion: Continuation<Unit>?,
) : suspend (ProducerScope<WindowLayoutInfo>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<WindowLayoutInfo>) {
        tracker.tracker.windowLayoutInfo(context).collect { scope.send(it) }
    }
}

/** A folding feature's bounds. */
internal val FoldingFeature.a: Bounds get() = Bounds(bounds)

/** A folding feature's kind: a hinge or a fold. */
internal val FoldingFeature.b: HardwareFoldingFeature.Type
    get() = (this as? HardwareFoldingFeature)?.type ?: if (occlusionType == FoldingFeature.OcclusionType.FULL) b_2.k else b_2.j

/** A folding feature's state. */
internal val FoldingFeature.c: FoldingFeature.State get() = state

// Bounds as the copy reads them: left, top, right, bottom, and as a Rect.
internal val Bounds.a: Int get() = left
internal val Bounds.b: Int get() = top
internal val Bounds.c: Int get() = right
internal val Bounds.d: Int get() = bottom
internal fun Bounds.a(): Rect = toRect()
