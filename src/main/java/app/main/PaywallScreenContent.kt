/*
 * Works out the window size classes and the folding-feature posture for the current context, then
 * hands them to the screen composable along with the navigation controller, the current UI state
 * and two callbacks. The layout-info flow and both callbacks are created once and stored through
 * the composer. They are rebuilt only when the composer reports a change in their inputs or the
 * stored value equals the empty marker. The shared extension backend is created lazily under a
 * lock, so every composition reuses one instance.
 */
package app.main

import K0.A0_2
import W9.m0_2
import Y.c0_2
import Z9.S
import android.content.Context
import android.graphics.Rect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import Y.J
import Y.P
import Y.W
import Y.X
import Y.h
import Y.h0
import Y.j
import Y.l
import Y.q
import Y.z
import W9.h
import g1.p
import i3.e
import k3.a
import k3.b
import k3.c
import k3.d
import n3.c
import n3.d
import n3.e
import java.math.BigInteger
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Composable content of the main screen. It works out the window size classes and the
 * folding features of the device and hands them, together with the navigation controller,
 * the UI state and two callbacks, to the screen.
 */
class PaywallScreenContent(
    val hostState: I2.A_2,
    val navigator: MainViewModel,
    val context: Context,
    val uiState: c0_2<MainUiState>,
    val settingsState: c0_2<*>,
    val debugState: c0_2<*>,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Y.m_2
        // The body is skipped only when the low two bits of changedArg equal 2 and composer.z()
        // returns true. In that case only P() runs.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as Y.q_2).z()) {
            (composer as Y.q_2).P()
        } else {
            val composerImpl = composer as Y.q_2
            composerImpl.X(-2003129230)
            composerImpl.X(692419572)
            val density = composerImpl.l(A0_2.h) as g1.c_2
            composerImpl.X(-1153163183)
            composerImpl.l(LocalConfiguration)
            val metricsCalculator = k3.m_2.b
            val contextLocal = LocalContext
            // The bounds come from the metrics calculator for the context read here, and their
            // pixel width and height are then turned into a density-scaled size.
            val bounds: Rect = metricsCalculator.b(composerImpl.l(contextLocal) as Context).a.a()
            val windowSizePx = J6.d_2.d(bounds.width(), bounds.height())
            composerImpl.q(false)
            val dpSize = density.p(J6.d_2.B(windowSizePx))
            composerImpl.q(false)
            val width = g1.h_2.b(dpSize)
            val height = g1.h_2.a(dpSize)
            // A width of exactly 0 passes this check, and a negative width throws
            // IllegalArgumentException. For example, a width of 700.0 is not below 600 but is
            // below 840, so it maps to j3.c_2.c.
            require(width >= 0.0f) { "Width must be positive, received $width" }
            val widthSizeClass = if (width < 600.0f) j3.c_2.b else if (width < 840.0f) j3.c_2.c else j3.c_2.d
            require(height >= 0.0f) { "Height must be positive, received $height" }
            // Height uses its own thresholds. For example, a height of 500.0 is not below 480 but
            // is below 900, so it maps to j3.a_2.c.
            val heightSizeClass = if (height < 480.0f) j3.a_2.b else if (height < 900.0f) j3.a_2.c else j3.a_2.d
            val windowSizeClass = j3.b_2(widthSizeClass, heightSizeClass)
            composerImpl.X(-883534959)
            val localContext = composerImpl.l(contextLocal) as Context
            composerImpl.X(793564314)
            val contextChanged = composerImpl.h(localContext)
            var layoutInfoFlow: Any? = composerImpl.J()
            val empty = Y.l_2.a
            // The layout flow is rebuilt only when the context changed or nothing has been stored
            // yet. Otherwise the stored flow is reused, so the collector is not restarted on every
            // recomposition.
            if (contextChanged || layoutInfoFlow == empty) {
                var backend = k3.g_2.b.value as l3.a_2?
                if (backend == null) {
                    // Creates the shared extension backend once, guarded by its lock.
                    if (n3.k.c == null) {
                        val lock = n3.k.d
                        // The second null check inside the lock means that, when two threads pass
                        // the outer check together, only the first one creates the backend.
                        lock.lock()
                        try {
                            if (n3.k.c == null) {
                                var extension: n3.i_2?
                                try {
                                    val vendorVersion = n3.h_2.b()
                                    if (vendorVersion != null) {
                                        val minimumVersion = i3.h_2.f
                                        val vendorValue = vendorVersion.e.value as BigInteger
                                        val minimumValue = minimumVersion.e.value as BigInteger
                                        // The extension is used only if the vendor version is at
                                        // least the minimum version, compared as BigInteger. A
                                        // version below the minimum, a missing version or any
                                        // thrown error all leave the extension null.
                                        if (vendorValue.compareTo(minimumValue) >= 0) {
                                            extension = n3.i_2(localContext)
                                            if (!extension.e()) {
                                                extension = null
                                            }
                                        } else {
                                            extension = null
                                        }
                                    } else {
                                        extension = null
                                    }
                                } catch (e: Throwable) {
                                    extension = null
                                }
                                // The backend is stored even when the extension is null, so the
                                // version check runs only once per process.
                                n3.k.c = n3.k(extension)
                            }
                        } finally {
                            // Unlocking in finally releases the lock even if creating the backend
                            // throws.
                            lock.unlock()
                        }
                    }
                    // By this point either this thread or another one has set n3.k.c, so the
                    // non-null assertion holds.
                    backend = n3.k.c!!
                }
                val layoutTracker = k3.b_2(backend)
                val windowLayoutFlow = S.e(k3.i_2(layoutTracker, localContext, null))
                val mainDispatcher = ba.p_2.a
                // The dispatcher context must not carry a Job, or require throws with the message
                // shown.
                require(mainDispatcher.h(m0_2.a) == null) {
                    "Flow context cannot contain job in it. Had $mainDispatcher"
                }
                // The flow is wrapped for the dispatcher only when the context is not
                // EmptyCoroutineContext. An empty context would add nothing.
                val layoutFlowOnMain: Z9.h_2 = if (!mainDispatcher.equals(EmptyCoroutineContext)) {
                    aa.c_2.b(windowLayoutFlow, mainDispatcher, 0, null, 6)
                } else {
                    windowLayoutFlow
                }
                layoutInfoFlow = V.b_2(layoutFlowOnMain, 0)
                composerImpl.h0(layoutInfoFlow)
            }
            val windowLayoutInfoFlow = layoutInfoFlow as Z9.h_2
            composerImpl.q(false)
            // The collected state starts as an empty list, so the first frame sees no folding
            // features.
            val layoutState = Y.b_2.e(windowLayoutInfoFlow, emptyList<Any>(), null, composerImpl, 48, 2)
            composerImpl.q(false)
            val features = layoutState.value as List<*>
            val postures = ArrayList<V.c_2>()
            var isTableTop = false
            for (item in features) {
                val feature = item as k3.c_2
                val featureBounds = feature.a
                val boundsWidth = featureBounds.c - featureBounds.a
                val boundsHeight = featureBounds.d - featureBounds.b
                var horizontal = k3.b_2.g
                val vertical = k3.b_2.f
                // A feature is horizontal only when its width is strictly greater than its height.
                // For example, bounds 2000 wide and 40 tall are horizontal, while a square feature
                // counts as vertical.
                val isHorizontal = (if (boundsWidth > boundsHeight) horizontal else vertical).equals(horizontal)
                val halfOpened = k3.b_2.i
                val state = feature.c
                // Table-top is set if any horizontal feature is half-opened, and it is never reset
                // inside the loop.
                if (isHorizontal && state.equals(halfOpened)) {
                    isTableTop = true
                }
                val hingeBounds = r0.l_2.z(featureBounds.a())
                val isFlat = state.equals(k3.b_2.h)
                // This reassigns horizontal after isHorizontal has already been computed, so the
                // table-top test above keeps its value. A width less than or equal to the height
                // makes isVertical true.
                if (featureBounds.c - featureBounds.a <= featureBounds.d - featureBounds.b) {
                    horizontal = vertical
                }
                val isVertical = horizontal.equals(vertical)
                val fullOcclusion = k3.b_2.k
                val occlusion = feature.b
                // && binds tighter than ||. So the feature separates when occlusion equals
                // fullOcclusion, or when occlusion equals k3.b_2.j and the state is half-opened.
                val isSeparating = occlusion.equals(fullOcclusion) ||
                    occlusion.equals(k3.b_2.j) && state.equals(halfOpened)
                val occluding = k3.b_2.e
                // A feature with zero width or zero height, such as a 0 by 1800 hinge line, is not
                // occluding. A nonzero area is occluding.
                val isOccluding = (if (featureBounds.c - featureBounds.a != 0 && featureBounds.d - featureBounds.b != 0) {
                    occluding
                } else {
                    k3.b_2.d
                }).equals(occluding)
                postures.add(V.c_2(hingeBounds, isFlat, isVertical, isSeparating, isOccluding))
            }
            // The posture combines one entry per feature with the table-top flag. An empty feature
            // list gives an empty list and false.
            val posture = V.d_2(postures, isTableTop)
            val adaptiveInfo = V.e_2(windowSizeClass, posture)
            composerImpl.q(false)
            val navController = hostState
            val currentUiState = uiState.value
            composerImpl.W(1521207589)
            val navigatorChanged = composerImpl.j(navigator)
            var firstAction: Any? = composerImpl.J()
            // The first callback is recreated only when navigator changes or nothing is stored
            // yet.
            if (navigatorChanged || firstAction == empty) {
                firstAction = C9.d_2(navigator, 1)
                composerImpl.h0(firstAction)
            }
            @Suppress("UNCHECKED_CAST")
            val firstCallback = firstAction as () -> Unit
            composerImpl.q(false)
            composerImpl.W(1521214143)
            // Using or instead of || makes both change checks run every time, so both inputs are
            // always recorded.
            val callbackInputsChanged = composerImpl.j(navigator) or composerImpl.j(context)
            var secondAction: Any? = composerImpl.J()
            if (callbackInputsChanged || secondAction == empty) {
                // The stored callback is rebuilt only on a change of navigator or context.
                // settingsState and debugState are captured when it is built.
                val contextAction = ContextActionCallback(navigator, context, settingsState, debugState, 0)
                composerImpl.h0(contextAction)
                secondAction = contextAction
            }
            @Suppress("UNCHECKED_CAST")
            val secondCallback = secondAction as () -> Unit
            composerImpl.q(false)
            v6.a_2.l(
                adaptiveInfo,
                navController,
                currentUiState,
                firstCallback,
                secondCallback,
                androidx.compose.foundation.layout.c_2.c,
                composerImpl,
                196608
            )
        }
        // Unit is returned from both the skipped branch and the full branch.
        return Unit
    }
}
