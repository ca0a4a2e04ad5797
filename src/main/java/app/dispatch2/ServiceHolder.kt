/*
 * Wraps one delegate object plus an int type and implements many unrelated interfaces on top of
 * them. Each method casts delegate to the class it needs, so only the methods matching the
 * delegate actually passed in can run; the others fail with ClassCastException. The Int
 * constructor builds a default delegate for each code, while the other constructors wrap a
 * function (type 17) or a TextViewHelper (type 27). Only create reads type; every other method
 * goes by the delegate alone.
 */
package app.dispatch2

import accessibility.InitLoadLambda
import adrequest.AdRequestBuilder
import analytics.EventLogger
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonWriter
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import app.adapter.ConfiguredHandler
import app.adapter.Lifecycle
import app.adapter.LoaderOptions
import app.adapter.ResourceFactory
import app.adapter.ResourceHandler
import app.adapter.ResponseHandler
import app.adapter.SignalSource
import app.adapter.TypeRegistry
import app.location.ui.MapUiHelpers
import app.task.ComposerKt
import app.task.MutableStateHolder
import app.task.StateHolder
import app.ui.util.AppUtils
import collector.AppboyDataCollector
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.Fx
import com.google.android.gms.internal.ads.GC
import com.google.android.gms.internal.ads.Qw
import com.google.android.gms.internal.ads.S3_2
import com.google.android.gms.internal.ads.T3_2
import com.google.android.gms.internal.ads.Vd
import com.google.android.gms.internal.ads.cj
import com.google.android.gms.internal.ads.lo
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.internal.ObjectConstructor
import connector.EventConnector
import connector.EventConnectorImpl
import datastate.DataStoreState
import datastate.DataStoreStateData
import datastate.DataStoreStateError
import datastate.DataStoreStateLoading
import datastate.DataStoreStateUnknown
import datastate.StateInput
import datastate.StateTransform
import encode.DataEncoder
import events.WebViewReadyEvent
import fetcher.ContentRequest
import fetcher.ResourceRequest
import fetcher.Rewinder
import flow.FlowKt
import flow.MutableStateFlow
import holder.CollectorHolder
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import jsonbody.Digests
import jsonbody.JsonSupport
import jsonbody.JsonWritable
import loader.HolderLoader
import loading.LoadManager
import loadstate.FixedState
import loadstate.LoadStateCallback
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import pool.PooledItem
import reader.ByteReader
import reader.EndOfStreamException
import reflection.ReflectionUtils
import registry.RegistryEntry
import settings.SettingsData
import textview.TextViewHelper
import util.CharUtil
import viewcompat.ViewCompatRegistry
import web.compat.internal.AddressSummary
import web.compat.internal.TypeTaggedHolder

class ServiceHolder : TextValue, SignalSource, Lifecycle, ByteReader, Rewinder, EventLogger, InitLoadLambda,
    SuccessContinuation<Any?, Any?>, S3_2, StateTransform, JsonWritable, ObjectConstructor<Any?>, Qw, AddressSummary {
    var delegate: Any?

    val type: Int

    /**
     * The function becomes the delegate that transform invokes on each StateInput.
     */
    constructor(function: Function1<*, *>) : this(function, 17) {
    }

    constructor(p0: TextView) : this(TextViewHelper(p0), 27) {
    }

    /**
     * Codes not listed fall to LoaderOptions(7). For example, code 1 gives LoaderOptions(7) with
     * type 1, which create turns into a ConfiguredHandler.
     */
    constructor(i: Int) : this(when (i) {
        2 -> HashMap<Any?, Any?>()

        // The builder starts with this one test device id, which addAdapterExtras removes again
        // when the extras ask for live ads.
        5 -> AdRequestBuilder().apply { testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB") }

        6 -> TypeTaggedHolder(29)

        // This empty deque is the pool that recycle offers cleared items to.
        13 -> {
            val chars = CharUtil.CHARS
            ArrayDeque<Any?>(0)
        }

        // The flow starts at Unknown; currentState reads it and update replaces it.
        15 -> FlowKt.stateFlowOf(DataStoreStateUnknown.INSTANCE)

        19 -> AtomicBoolean(false)

        20 -> ArrayList<Any?>()

        // Code 21 leaves delegate null, so any method that casts it to a non-null type fails.
        21 -> null

        else -> LoaderOptions(7)
    }, i) {
    }

    constructor(obj: Any?, i: Int) {
        delegate = obj
        type = i
    }

    /**
     * Runs only when behavior.r accepts the view. It then moves the view a full width sideways and
     * makes it fully transparent.
     */
    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<View>
        if (behavior.r(view)) {
            val viewMap = ViewCompatRegistry.viewMap
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. For a 300-pixel-wide view,
            // direction 0 in RTL or 1 in LTR shifts it by -300; any other pairing shifts it by
            // +300.
            val z = view.layoutDirection == 1
            val direction = behavior.d
            view.offsetLeftAndRight(
                if (direction == 0 && z || direction == 1 && !z) -view.width else view.width
            )
            view.alpha = 0.0f
            return true
        }
        return false
    }

    override fun cleanup() {
    }

    /**
     * Whatever the code, it ends up as the receiver's result code.
     */
    override fun onResult(i: Int, serializable: Serializable?) {
        if (i == 6 || i == 7 || i == 8) {
            val e = serializable as Throwable?
        }
        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface? {
        return AppUtils.castProxy(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface?
    }

    /**
     * type picks the handler. Any type other than 1, 3 or 4 needs a TypeTaggedHolder delegate:
     * code 6 of the Int constructor gives TypeTaggedHolder(29) with type 6, which lands in the
     * last branch.
     */
    override fun create(registry: TypeRegistry): ResponseHandler? {
        val kind = type
        if (kind == 1) {
            val options = delegate as LoaderOptions
            return ConfiguredHandler(options, 1)
        } else if (kind == 3) {
            // The resource handler is layered over whatever handler the registry holds for turning
            // a Uri into an InputStream.
            val inner = registry.handlerFor(
                android.net.Uri::class.java,
                java.io.InputStream::class.java
            )
            val resources = delegate as Resources
            return ResourceHandler(resources, inner) as ResponseHandler?
        } else if (kind == 4) {
            return ResourceFactory(this)
        } else {
            return HolderLoader(delegate as TypeTaggedHolder)
        }
    }

    override fun e(t3: T3_2) {
        (delegate as Vd).c(t3)
    }

    /**
     * The result is big-endian because the left read runs first. Bytes 0x01 then 0x02 give 258,
     * and end of stream in either read throws EndOfStreamException.
     */
    override fun readUInt16(): Int {
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    /**
     * Only the position goes back to 0. The limit and contents stay as they were, and the same
     * buffer comes back.
     */
    override fun rewind(): Any? {
        val buffer = delegate as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        return AppUtils.castProxy(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface?
    }

    /**
     * Returns how many bytes were passed over, which may be fewer than asked for at end of stream;
     * a negative request returns 0.
     */
    override fun skip(l: Long): Long {
        var remaining = l
        if (remaining < 0) {
            return 0
        }
        val requested = remaining
        while (remaining > 0) {
            val stream = delegate as InputStream
            // InputStream.skip may return 0 before the end, so a single read decides between end
            // of stream and one more byte consumed. For example, a request for 10 with skips of 4
            // then 0 and a successful read leaves 5 still to go.
            val forwarded = stream.skip(remaining)
            if (forwarded > 0) {
                remaining -= forwarded
            } else if (stream.read() == -1) {
                break
            } else {
                remaining--
            }
        }
        return requested - remaining
    }

    /**
     * The throwable's message, tagged with 5, goes into R0 while holding the target's lock.
     */
    override fun i(t: Throwable) {
        val target: GC = delegate as cj
        val message = t.message
        synchronized(target) {
            target.R0(Fx(message, 5))
        }
    }

    override fun getSupportedFeatures(): Array<String?>? {
        return (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Writes a "params" object. Base64 flag 0 is Base64.DEFAULT, which adds line breaks.
     */
    override fun writeTo(writer: JsonWriter) {
        val shared = JsonSupport.shared
        writer.name("params").beginObject()
        val bytes = delegate as ByteArray
        val length = bytes.size
        val encoded: String = Base64.encodeToString(bytes, 0)
        // Bodies under 10000 bytes are sent whole. Larger ones are sent only as an MD5 digest of
        // the encoded text, and the digest field is left out when it comes back null.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest: String? = Digests.digest(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        // bodylength counts raw bytes, not Base64 characters. A 12000-byte body writes bodydigest
        // and 12000.
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    override fun openRequest(uri: Uri?): ResourceRequest {
        return ContentRequest(delegate as ContentResolver, uri, 0)
    }

    /**
     * Returns 0 to 255 as a Short. End of stream throws EndOfStreamException instead of returning
     * -1.
     */
    override fun readUInt8(): Short {
        val read = (delegate as InputStream).read()
        if (read != -1) {
            return read.toShort()
        }
        throw EndOfStreamException()
    }

    override fun transform(input: StateInput): Any? {
        return (delegate as Function1<Any?, Any?>)(input)
    }

    override fun logEvent(bundle: Bundle?) {
        ((delegate as EventConnector) as EventConnectorImpl).send("clx", "_ae", bundle)
    }

    /**
     * The bundle is stored under the AdMobAdapter class name, so a later bundle for the same
     * adapter replaces it.
     */
    fun addAdapterExtras(bundle: Bundle) {
        val builder = delegate as AdRequestBuilder
        val name = AdMobAdapter::class.java.name
        builder.extras.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * Calls the no-argument constructor. Each failure is rethrown as a RuntimeException naming the
     * constructor, and InvocationTargetException is unwrapped so its cause is kept.
     */
    override fun construct(): Any? {
        val constructor = delegate as Constructor<*>
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtils.describe(
                    constructor
                ) + "' with no args", e
            )
        } catch (e2: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtils.describe(
                    constructor
                ) + "' with no args", e2.cause
            )
        } catch (e3: IllegalAccessException) {
            val helper: MapUiHelpers = ReflectionUtils.helper
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e3
            )
        }
    }

    /**
     * Locks on this, like recycle. The first entry whose type is cls or a supertype of it wins, so
     * order matters: with entries for Number then Integer, find(Integer) returns the Number
     * encoder.
     */
    @Synchronized
    fun find(cls: Class<*>): DataEncoder? {
        val size = (delegate as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (delegate as ArrayList<*>)[i] as RegistryEntry
            if (entry.type.isAssignableFrom(cls)) {
                return entry.value
            }
        }
        return null
    }

    fun currentState(): DataStoreState {
        val flow = delegate as MutableStateFlow<*>
        return flow.value as DataStoreState
    }

    /**
     * If the manager already reports load state 1, a fixed true holder is returned and no callback
     * is registered. Otherwise a holder starting at false is returned and handed to the registered
     * callback.
     */
    fun observeLoadState(): StateHolder {
        val manager = LoadManager.get()
        if (manager.getLoadState() == 1) {
            return FixedState(true)
        }
        val state: MutableStateHolder = ComposerKt.newState(false)
        manager.registerCallback(LoadStateCallback(state, this))
        return state
    }

    /**
     * A null settings object skips all collector work. Both paths return an already-completed task
     * with a null result.
     */
    override fun then(o: Any?): Task<Any?> {
        if (o as SettingsData? == null) {
            return Tasks.forResult(null)
        }
        val holder = delegate as CollectorHolder
        // prepare runs on the collector before the session is recorded and resultSource is
        // completed. trySetResult does not throw if the source is already complete.
        AppboyDataCollector.prepare(holder.collector as AppboyDataCollector)
        val collector = holder.collector as AppboyDataCollector
        collector.reports.record(collector.session.id, null as String?)
        collector.resultSource.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Both fields are cleared before the item is pooled so it keeps nothing alive.
     */
    @Synchronized
    fun recycle(item: PooledItem) {
        item.first = null
        item.second = null
        val deque = delegate as ArrayDeque<Any?>
        deque.offer(item)
    }

    /**
     * Error or Unknown is always replaced by newState. Data is replaced only by a higher version:
     * with current v3, a new v3 leaves it and a new v4 replaces it. Loading is never replaced, and
     * any other state type throws.
     */
    fun update(newState: DataStoreState) {
        var flow: MutableStateFlow<Any?>
        var current: Any?
        var next: DataStoreState
        // Retry until the chosen state is swapped in atomically
        do {
            flow = delegate as MutableStateFlow<Any?>
            current = flow.value
            next = current as DataStoreState
            if (!(next is DataStoreStateError || next == DataStoreStateUnknown.INSTANCE)) {
                if (next !is DataStoreStateData) {
                    if (next !is DataStoreStateLoading) {
                        throw NoWhenBranchMatchedException()
                    }
                    // In a do-while, continue jumps to the loop condition with next still equal to
                    // current. The compare-and-set therefore writes back the value the flow
                    // already holds.
                    continue
                }
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * The event, tagged with 18, goes into R0 while holding the target's lock, as i does for
     * errors.
     */
    override fun zzb(o: Any?) {
        val target: GC = delegate as cj
        val webViewReadyEvent = o as WebViewReadyEvent?
        synchronized(target) {
            target.R0(lo(webViewReadyEvent, 18))
        }
    }
}
