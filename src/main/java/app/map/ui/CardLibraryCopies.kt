/*
 * Gathers helpers that share no state except the two renderer fields: reading a packed scroll
 * offset, fetching a view model by its default key, one-time maps renderer setup, completing a
 * task from a Status, a depth-first walk that reports scrollable semantics nodes, gating and
 * classifying ad events, a layout node with two alignments, fling absorption by an edge effect,
 * channel cancellation and applying translated text. Only initMapsRenderer writes
 * rendererInitialized and rendererType. Every other function takes what it needs from its
 * arguments, so the helpers can be called in any order.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.map.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.LongSparseArray
import android.util.Pair
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.X_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.j0_2
import androidx.navigation.NavController
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.Lr
import com.google.android.gms.internal.ads.Qq
import com.google.android.gms.internal.ads.T7_2
import com.google.android.gms.internal.ads.Ud
import com.google.android.gms.internal.ads.kF
import com.google.android.gms.internal.ads.tl
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import common.SectionTitle
import common.noRippleClickable
import components.ItineraryTextField
import itinerary.ItineraryUiState
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import mockmap.MockMapUiModel
import permission.PermissionStatus
import permission.PermissionUiState
import route.RouteCalculating
import route.RouteEmpty
import route.RouteLoading
import map.model.RouteModel
import route.RouteRunning
import route.RouteSelected
import route.RouteUiState
import route.StringResourceText
import routelist.RouteResultList
import routes.RouteResult
import routes.RouteSearching

/**
 * Set to true by initMapsRenderer once both delegates are stored, and nothing in this file sets it
 * back to false. While it is true, a call returns 0 at once.
 */
var rendererInitialized = false

/**
 * Starts at 1 and becomes 2 only when the renderer query in initMapsRenderer answers 2. Any other
 * answer leaves it as it was.
 */
var rendererType = 1

const val rendererNone = 0

const val rendererPending = 0

/**
 * The Long from state.o() holds two Float bit patterns: the high 32 bits are read when the
 * orientation is Horizontal, the low 32 bits otherwise. For example, 0x3F800000_40000000 gives 1.0
 * for Horizontal and 2.0 for any other orientation.
 */
fun getScrollPosition(state: I.d_2): Float {
    if (state.k().e == A.B0_2.Horizontal) {
        return Float.fromBits((state.o() shr 32).toInt())
    }
    return Float.fromBits((state.o() and 0xffffffffL).toInt())
}

/**
 * Builds a provider from the store with the fixed factory and extras, then asks it for the model
 * under "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the class's qualified name.
 */
fun obtainViewModel(viewModelStore: j0_2): I2.p_2 {
    val factory = I2.p_2.b
    val extras = D2.a_2.b
    val provider = s4.b_2(viewModelStore, factory, extras)
    val modelClass = I2.p_2::class
    // A local or anonymous class has no qualified name, so it cannot form the key, and the call
    // throws before the provider is asked.
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.k("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as I2.p_2
}

/**
 * Synchronized, so two callers cannot run the setup at the same time. When the creator cannot be
 * obtained, the error code carried by its exception is returned and nothing is marked initialized,
 * so a later call tries again.
 */
@Synchronized
fun initMapsRenderer(context: Context): Int {
    p6.B_2.j(context, "Context is null")
    if (!rendererInitialized) {
        val creator = try {
            a.a_2.S(context)
        } catch (e: n6.g_2) {
            return e.a
        }
        // The bitmap delegate is stored only while its field is still null, so a delegate stored
        // earlier is kept. A RemoteException in this block is rethrown wrapped and leaves
        // rendererInitialized false.
        try {
            val cameraUpdateDelegate = creator.H3()
            p6.B_2.i(cameraUpdateDelegate)
            w1_2.c = cameraUpdateDelegate
            val bitmapDescriptorDelegate = creator.J3()
            if (x6.f_2.d == null) {
                p6.B_2.j(bitmapDescriptorDelegate, "delegate must not be null")
                x6.f_2.d = bitmapDescriptorDelegate
            }
        } catch (e: RemoteException) {
            throw B6.a_2(e, 3)
        }
        // This is set before the renderer query runs. A RemoteException from the query is
        // swallowed, yet the setup still counts as done, so later calls never repeat the query.
        rendererInitialized = true
        try {
            val reply = creator.v(creator.q0(), 9)
            val renderer = reply.readInt()
            reply.recycle()
            if (renderer == 2) {
                rendererType = 2
            }
            val wrappedContext = w6.b_2(context)
            val data = creator.q0()
            E6.h_2.d(data, wrappedContext)
            data.writeInt(0)
            creator.s2(data, 10)
        } catch (e: RemoteException) {
        }
    }
    // 0 comes back both after a fresh setup and when setup was already done. Only a failed creator
    // lookup returns another value.
    return 0
}

/**
 * When state.p() is true the test uses -delta, otherwise it uses the current scroll position. The
 * result is true when that value is 0 or less, or NaN. For example, p() false with a position of
 * 12.5 gives false, and p() true with delta 4 gives true.
 */
fun isAtScrollLimit(state: I.d_2, delta: Float): Boolean =
    ((if (state.p()) -delta else getScrollPosition(state)) > 0f).let { !it }

/**
 * When a is 0 or less the task completes with result. Any positive a fails it instead, and whether
 * c is set picks which of the two exception types is used.
 */
fun <TResult> Status.setTaskResult(result: TResult, completionSource: TaskCompletionSource<TResult>) {
    if (a <= 0) {
        completionSource.setResult(result)
        return
    }
    completionSource.setException(if (c != null) o6.n_2(this) else o6.e_2(this))
}

/**
 * Children are pushed onto a stack and popped last first. A child reaches onCandidate with depth +
 * 1 and its bounds only when it has both the scroll action and a vertical range whose value is
 * above 0, and the walk then recurses into it. Any other kept child has its children pushed at the
 * same depth instead.
 */
fun traverseSemanticsNodes(node: R0.n_2, depth: Int, onCandidate: Q0.j) {
    val stack = a0.e_2(arrayOfNulls<R0.n_2>(16))
    var children = node.g(false, false)
    while (true) {
        stack.d(stack.c, children)
        while (true) {
            val size = stack.c
            if (size == 0) return
            val child = stack.l(size - 1) as R0.n_2
            // A skipped child drops its whole subtree, because its children are never pushed.
            if (K0.Y_2.p(child)) continue
            val config = child.d
            if (config.a.b(R0.q_2.i)) continue
            // A node without a coordinator throws rather than being skipped, which ends the whole
            // walk.
            val coordinator = child.c() ?: throw Lr.r("Expected semantics node to have a coordinator.")
            val bounds = H0.f0_2.f(coordinator).toIntRect()
            // Bounds with zero or negative width or height drop the node. For example, left 10 and
            // right 10 is skipped.
            if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) continue
            val scrollAction = config.a.d(R0.h_2.e) as Function2<*, *, *>?
            val verticalRange = config.a.d(R0.q_2.t) as R0.g_2?
            if (scrollAction != null && verticalRange != null &&
                ((verticalRange.b as Function0<*>).invoke() as Number).toFloat() > 0f
            ) {
                val childDepth = depth + 1
                onCandidate.invoke(Q0.k(child, childDepth, bounds, coordinator))
                traverseSemanticsNodes(child, childDepth, onCandidate)
                continue
            }
            children = child.g(false, false)
            break
        }
    }
}

/**
 * Only a null receiver or null extras yields "unspecified". Otherwise the value of the
 * "query_info_type" entry is returned as is.
 */
fun V5.d1_2?.getQueryInfoType(): String? {
    val extras = this?.c ?: return "unspecified"
    return extras.getString("query_info_type")
}

/**
 * Nothing is logged unless the flag T7_2.S6 reads true. The reporter, name and pairs are then
 * bundled into one task and passed to Ud.a.execute rather than logged here.
 */
fun logAdEvent(reporter: tl, eventName: String, vararg pairs: Pair<*, *>) {
    val flag = T7_2.S6
    if (!(V5.s_2.d.c.a(flag) as Boolean)) return
    Ud.a.execute(A3.m_2(reporter, eventName, pairs, 26))
}

/**
 * r is checked first, so a response with r set gives 2 even when both request fields are present.
 * Otherwise the code depends on the request: 1 with neither s nor x, 5 with both, 3 with only s,
 * and 4 with only x.
 */
fun classifyAdResponse(response: Qq): Int {
    if (response.r) return 2
    val request = response.d
    val requestInfo = request.s
    val requestString = request.x
    if (requestInfo == null && requestString == null) return 1
    if (requestInfo != null && requestString != null) return 5
    if (requestInfo != null) return 3
    return 4
}

/**
 * Emits a single node whose modifier and alignments are applied in update. Both alignments default
 * to 0, and the content runs with s2.h_2.a as its receiver.
 */
@Composable
fun LabeledContentRow(
    modifier: k2.p_2,
    horizontalAlignment: Int = 0,
    verticalAlignment: Int = 0,
    content: @Composable s2.h_2.() -> Unit
) {
    ComposeNode<Any, k2.b_2>(
        factory = s2.f_2.a,
        update = {
            set(modifier, s2.e_2.d)
            set(s2.a_2(verticalAlignment), s2.e_2.e)
            set(s2.b_2(horizontalAlignment), s2.e_2.f)
        },
        content = { s2.h_2.a.content() }
    )
}

/**
 * Estimates how far the fling would travel from its velocity and the screen density. It returns
 * velocity when the edge effect takes the fling, and 0 when the fling is left to the caller.
 */
fun absorbEdgeEffect(effect: EdgeEffect, velocity: Float, distanceFactor: Float, density: Density): Float {
    val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
    val velocityTerm = (Math.abs(velocity) * 0.35f).toDouble()
    val friction = y.K_2.a * physicalCoefficient
    val log = Math.log(velocityTerm / friction)
    val flingDistance = (Math.exp(y.K_2.b / y.K_2.c * log) * friction).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // Below SDK 31 the distance term is 0, so the fling is taken only when its estimated distance
    // is 0 or less. From SDK 31 on, the estimate is compared with the effect's current distance
    // times distanceFactor.
    if (flingDistance <= (if (sdk >= 31) effect.distance else 0.0f) * distanceFactor) {
        val intRound = velocity.roundToInt()
        if (sdk >= 31) {
            effect.onAbsorb(intRound)
            return velocity
        }
        // Below SDK 31, onAbsorb runs only on a finished effect, but velocity is returned either
        // way.
        if (effect.isFinished) {
            effect.onAbsorb(intRound)
        }
        return velocity
    }
    return 0.0f
}

fun cancelChannelConsumer(channel: Y9.w_2, cause: Throwable?) {
    // A CancellationException is passed on as is. Any other cause is wrapped with a message that
    // keeps the original cause, and no cause gives a plain cancellation.
    val cancellation = cause as? CancellationException
    channel.d(cause?.let { cancellation ?: W9.H_2.a("Channel was consumed, consumer had failed", it) })
}

/**
 * Each entry stops at its first missing link: no response, no value, no text, no node for the key,
 * or no set-text action. A bad entry is skipped without stopping the rest. Text that gets through
 * is turned into a String, wrapped, and passed to the node's action.
 */
fun applyViewTranslations(captureManager: m0.c_2, responses: LongSparseArray<ViewTranslationResponse>) {
    for (i in 0 until responses.size()) {
        val key = responses.keyAt(i)
        val response = responses.get(key) ?: continue
        val value = kF.i(response) ?: continue
        val text = value.text ?: continue
        val nodeWithBounds = captureManager.d().b(key.toInt()) as K0.f1_2? ?: continue
        val node = nodeWithBounds.a ?: continue
        val action = node.d.a.d(R0.h_2.k) as R0.a_2? ?: continue
        val setText = action.b as Function1<Any, *>? ?: continue
        setText.invoke(U0.g_2(text.toString()))
    }
}

