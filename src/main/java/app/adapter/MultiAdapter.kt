package app.adapter

import adcallbacks.AdListener
import adconfig.AdsFlags
import adrequest.AdOptions
import adruntime.AppContext
import adsignals.Bridge
import adsignals.EventReporter
import adtasks.AdRequestTask
import adutil.AdExecutors
import adutil.SdkLogger
import analytics.Callback
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Pair
import android.widget.EditText
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import di.AppComponentImpl
import di.ViewModelComponentImpl
import app.json.writer.JsonWriterConfig
import breadcrumbs.Listener
import ui.ClockSource
import com.android.volley.toolbox.a_2
import com.google.android.gms.internal.ads.O7_2
import com.google.android.gms.internal.ads.Qw
import com.google.android.gms.internal.ads.T7_2
import com.google.android.gms.internal.ads.bu
import com.google.android.gms.internal.ads.kc
import com.google.android.gms.internal.ads.t8
import com.google.android.gms.internal.ads.tl
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crashreports.EventLogger
import crashreports.LogEventTask
import crashreports.PropertyFormatter
import crashreports.SignalCollector
import crashreports.SignalProvider
import fetch.ResourceRequest
import fetch.UriResourceRequest
import fragments.RequestFragment
import fragments.RequestTreeNode
import load.DataFetcher
import load.StreamOptions
import mapevents.MapListener
import mapevents.MarkerDragListener
import mapmarkers.BillingEvent
import mapnodes.ClickableItem
import mapnodes.DragPhase
import mapnodes.MapItem
import mapnodes.MapItemHolder
import mapnodes.MarkerItem
import observers.Observer
import org.json.JSONException
import org.json.JSONObject
import billing.EventSink
import pool.ByteArrayPool
import settings.AppSettings
import signals.WebViewHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Shared implementation behind several callbacks and factories; [kind] selects
 * which behaviour the overloaded members use and [target] holds their state.
 */
class MultiAdapter : ModelLoaderFactory, DataFetcher, LocalUriFetcherFactory, ReadWriteProperty<Any?, Int>,
    Observer, Callback, Listener, SuccessContinuation<AppSettings?, Void>, RequestTreeNode, Qw, Bridge,
    MarkerDragListener, MapListener, ViewModelComponentBuilder {

    /**
     * Chosen by the constructor and read only by build(factory), toString and the single-Int
     * constructor; every other member ignores it and casts target to whatever its interface needs,
     * so calling a member that does not match the stored target fails with ClassCastException.
     */
    val kind: Int

    /**
     * Holds the state for whichever role this instance plays: Resources, a MapItemHolder, a
     * ByteArrayPool, a WebViewHolder, a ContentResolver, an EventLogger, a boxed Int for the
     * property delegate, and so on; setValue and registerHandler replace it after construction.
     */
    var target: Any?

    /** The object a merged callback forwards to (a menu callback's wrapped host). */
    val delegate: Any? get() = target

    /**
     * Set only through savedStateHandle() and passed to the component in build(); it stays null if
     * build() runs first.
     */
    private var savedStateHandle: SavedStateHandle? = null

    /**
     * Stores kind and target as given; extra is not kept.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, so an instance used as a property delegate throws from getValue until
     * setValue has run.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.target = null
    }

    /**
     * Same fields as the three-argument constructor, with the arguments in the other order.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 29 starts with an empty insertion-ordered map; any other kind starts with a counter at
     * zero, for example kind 7 gives AtomicInteger(0).
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            29 -> LinkedHashMap<Any?, Any?>()
            else -> AtomicInteger(0)
        }
    }

    /**
     * Fixes kind to 19 and stores a new a_2 built from the given field.
     */
    constructor(text: EditText) {
        kind = 19
        target = a_2(text)
    }

    companion object {

        @JvmStatic
        fun loadAd(context: Context, options: AdOptions, listener: AdListener) {
            // T7_2.a runs before either check reads its value.
            T7_2.a(context)
            // Both reads must yield true for the request to go to the background executor;
            // otherwise the listener is handed to a kc built from the options' request on the
            // calling thread, and a value that is not a Boolean throws ClassCastException.
            if (t8.j.n() as Boolean) {
                val flag: O7_2 = T7_2.kb
                if (AdsFlags.instance.store.read(flag) as Boolean) {
                    AdExecutors.background.execute(AdRequestTask(context, options, listener, 27))
                    return
                }
            }
            kc(0, context, options.request).o(listener)
        }

        @JvmStatic
        fun formatKey(kind: Int, major: Int, minor: String): String = "$kind-$major-$minor"

        /**
         * Serializes an analytics event as `{"name": ..., "parameters": {...}}`.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(params: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                // Each Bundle value goes in as it is; a null value leaves no key, because
                // JSONObject.put removes the mapping for null, and a non-finite double makes put
                // throw JSONException.
                parameters.put(key, params.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            // For params {a=1} and name "e" the result is {"name":"e","parameters":{"a":1}}.
            return event.toString()
        }
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // Boxes the Int into target, which getValue and toString for kind 4 read back.
        target = value
    }

    /**
     * Walks every item in list order; the MarkerItem owning this marker gets the new position with
     * dragging switched on and then off, so its state ends not dragging with phase END, unlike
     * start and drag, which leave dragging on.
     */
    override fun onMarkerDragEnd(marker: BillingEvent) {
        val items = (target as MapItemHolder).items
        val size = items.size
        var i = 0
        while (i < size) {
            val item = items[i] as MapItem
            // Incrementing before any check keeps each continue below from revisiting the same
            // item.
            i++
            if (item is MarkerItem) {
                if (item.marker == marker) {
                    val position: LatLng = marker.getPosition()
                    val state = item.state
                    state.setDragging(true)
                    state.position.value = position
                    state.setDragging(false)
                    val phase = DragPhase.END
                    state.dragPhase.value = phase
                    // Always false: the marker callback yields Unit.
                    if (Unit.equals(true)) {
                        return
                    }
                    // Moving on to the next item means ClickableItem handlers after the matched
                    // marker still run.
                    continue
                }
            }
            // A MarkerItem for a different marker falls through to here and receives the handler
            // call only if it is also a ClickableItem.
            if (item !is ClickableItem) {
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val handler = item.onDragEnd.value as Function1<BillingEvent, Any?>?
            if (if (handler != null) handler.invoke(marker) == true else false) {
                break
            }
        }
    }

    /**
     * Reads the time from the ClockSource held in target.
     */
    override fun now(): Long = (target as ClockSource).time

    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        when (kind) {
            0 -> {
                // For kind 0, the factory supplies the Uri-to-ParcelFileDescriptor loader that
                // ResourceLoader wraps together with the Resources in target.
                val loader = factory.build(Uri::class.java, ParcelFileDescriptor::class.java)
                val resources = target as Resources
                return ResourceLoader(resources, loader)
            }
            else -> return UriLoader(this)
        }
    }

    override fun registerHandler(handler: EventLogger?) {
        // onEvent reads this logger back; passing null makes onEvent drop every event.
        target = handler
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        val value = target as Int?
        if (value == null) {
            throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        }
        return value
    }

    /**
     * Copies the stream into the file through a 65536-byte array taken from the pool in target;
     * every exit path returns the array to the pool, the input stream is never closed here, and a
     * failed copy leaves the partly written file in place.
     */
    override fun encode(data: Any, file: File, options: StreamOptions): Boolean {
        val stream = data as InputStream
        val pool = target as ByteArrayPool
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var output: OutputStream? = null
        try {
            val fileOutput = FileOutputStream(file)
            output = fileOutput
            while (true) {
                val read = stream.read(buffer)
                if (read != -1) {
                    fileOutput.write(buffer, 0, read)
                    continue
                }
                // Closing inside the try lets a failing close take the IOException path, so the
                // method returns false instead of true.
                fileOutput.close()
                break
            }
        } catch (e: IOException) {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            pool.put(buffer)
            // An IOException while opening, reading or writing ends in false rather than an
            // exception.
            return false
        } catch (e: Throwable) {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            pool.put(buffer)
            // Any other throwable is rethrown once the file is closed and the buffer returned.
            throw e
        }
        try {
            // The stream was already closed on the normal path; closing a FileOutputStream again
            // does nothing.
            output?.close()
        } catch (ignored: IOException) {
        }
        pool.put(buffer)
        return true
    }

    /**
     * Reports the error, logs an "sgf" event, then retries the web view setup while the retry flag
     * reads true and no success has been recorded.
     */
    override fun onFailure(e: Throwable) {
        AppContext.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val pairs = arrayOfNulls<Pair<String, String?>>(6)
        val holder = target as WebViewHolder
        val eventLogger: tl = holder.eventLogger
        pairs[0] = Pair("sgf_reason", e.message)
        pairs[1] = Pair("se", "query_g")
        pairs[2] = Pair("ad_format", "BANNER")
        pairs[3] = Pair("rtype", Integer.toString(6))
        pairs[4] = Pair("scar", "true")
        val retryCount: AtomicInteger = holder.retryCount
        // The count is logged before the increment below, so the first failure reports 0.
        pairs[5] = Pair("sgi_rn", Integer.toString(retryCount.get()))
        EventReporter.report(eventLogger, "sgf", *pairs)
        val retryFlag: O7_2 = T7_2.M9
        val flags = AdsFlags.instance
        if (flags.store.read(retryFlag) as Boolean && !holder.initialized.get()) {
            // getAndIncrement returns the old count; with a limit of 3, failures that see 0, 1 and
            // 2 start a new attempt and the one that sees 3 does not.
            val attempt = retryCount.getAndIncrement()
            val maxAttemptsFlag: O7_2 = T7_2.N9
            if (attempt < flags.store.read(maxAttemptsFlag) as Int) {
                holder.initializeWebView()
            }
        }
    }

    /**
     * Same walk as onMarkerDragEnd, but dragging stays switched on and the phase becomes START.
     */
    override fun onMarkerDragStart(marker: BillingEvent) {
        val items = (target as MapItemHolder).items
        val size = items.size
        var i = 0
        while (i < size) {
            val item = items[i] as MapItem
            i++
            if (item is MarkerItem) {
                if (item.marker == marker) {
                    val position: LatLng = marker.getPosition()
                    val state = item.state
                    state.setDragging(true)
                    state.position.value = position
                    val phase = DragPhase.START
                    state.dragPhase.value = phase
                    // Always false: the marker callback yields Unit.
                    if (Unit.equals(true)) {
                        return
                    }
                    continue
                }
            }
            if (item !is ClickableItem) {
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val handler = item.onDragStart.value as Function1<BillingEvent, Any?>?
            if (if (handler != null) handler.invoke(marker) == true else false) {
                break
            }
        }
    }

    /**
     * Same walk again, with dragging left on and the phase DRAG.
     */
    override fun onMarkerDrag(marker: BillingEvent) {
        val items = (target as MapItemHolder).items
        val size = items.size
        var i = 0
        while (i < size) {
            val item = items[i] as MapItem
            i++
            if (item is MarkerItem) {
                if (item.marker == marker) {
                    val position: LatLng = marker.getPosition()
                    val state = item.state
                    state.setDragging(true)
                    state.position.value = position
                    val phase = DragPhase.DRAG
                    state.dragPhase.value = phase
                    // Always false: the marker callback yields Unit.
                    if (Unit.equals(true)) {
                        return
                    }
                    continue
                }
            }
            if (item !is ClickableItem) {
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val handler = item.onDrag.value as Function1<BillingEvent, Any?>?
            if (if (handler != null) handler.invoke(marker) == true else false) {
                break
            }
        }
    }

    /**
     * Each call builds a new request from the Uri, the ContentResolver in target and the constant
     * 1.
     */
    override fun build(uri: Uri): ResourceRequest = UriResourceRequest(1, uri, target as ContentResolver)

    /**
     * A null value becomes the literal "null" without using the config; any other value is written
     * by an encoder that config.build() creates on every call.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            // The cast sits inside the try, but a ClassCastException is not an IOException, so it
            // still propagates.
            val config = target as JsonWriterConfig
            if (value == null) writer.write("null") else config.build().encode(value, writer)
        } catch (e: IOException) {
            // Whatever was written so far is returned.
        }
        return writer.toString()
    }

    override fun onEvent(name: String, params: Bundle) {
        val logger = target as EventLogger?
        if (logger != null) {
            try {
                // The "$A$:" prefix goes in front of the JSON from serializeEvent.
                val message = "\$A\$:" + serializeEvent(params, name)
                val impl = logger.impl
                // The time is measured from the logger's start time, so a start of 1000 ms and a
                // current time of 1500 ms give 500.
                val elapsed = System.currentTimeMillis() - impl.startTime
                // The write runs later on the common worker; this method returns as soon as the
                // task is submitted.
                impl.workers.common.submit(LogEventTask(impl, elapsed, message, 0))
            } catch (e: JSONException) {
                // Events that cannot be serialized are skipped.
            }
        }
    }

    fun onOverlayEvent(event: bu) {
        val sink = target as EventSink
        val token = event.b
        // The token is applied before the code is examined, so for code 8157 a token stored here
        // is then cleared.
        if (!TextUtils.isEmpty(token)) {
            val flag: O7_2 = T7_2.Ab
            // A non-empty token replaces the sink's token only when this flag reads false.
            if (!(AdsFlags.instance.store.read(flag) as Boolean)) {
                sink.token = token
            }
        }
        val code = event.a
        when (code) {
            8152 -> {
                sink.emit("onLMDOverlayOpened", HashMap<String, String>())
                return
            }
            8153 -> {
                sink.emit("onLMDOverlayClicked", HashMap<String, String>())
                return
            }
            8155 -> {
                sink.emit("onLMDOverlayClose", HashMap<String, String>())
                return
            }
            8157 -> {
                sink.token = null
                sink.callback = null
                sink.active = false
                return
            }
            // These three codes share one event whose "error" entry is the code as text, for
            // example {"error":"8161"}; any code not listed only gets the token update above.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = code.toString()
                sink.emit("onLMDOverlayFailedToOpen", map)
                return
            }
            else -> return
        }
    }

    override fun then(result: AppSettings?): Task<Void> {
        // Null settings finish at once with a completed task and leave the collector untouched.
        if (result == null) {
            return Tasks.forResult(null)
        }
        val collector = (target as SignalProvider).collector
        val tasks = arrayOf<Task<*>>(
            SignalCollector.logPendingEvents(collector),
            collector.reporter.sendReports(collector.worker.executor, null),
        )
        // The pending-event task is started before the report upload; the combined task succeeds
        // once both succeed and fails if either fails.
        return Tasks.whenAll(*tasks)
    }

    override fun toString(): String {
        return when (kind) {
            // Passes the "NotNullProperty(" prefix, the value text such as "value=7", and ')' to
            // the formatter.
            4 -> PropertyFormatter.format(
                StringBuilder("NotNullProperty("),
                if ((target as Int?) != null) "value=" + (target as Int?) else "value not initialized yet",
                ')',
            )
            // Kind 12 appends the fragment in target; other kinds use the default text.
            12 -> super.toString() + "{fragment=" + (target as RequestFragment) + "}"
            else -> super.toString()
        }
    }

    /**
     * The debug line is always written, but the "sgs" event and the initialized mark depend on the
     * same flag that gates retries in onFailure.
     */
    override fun onSuccess(result: Any?) {
        SdkLogger.debug("Initialized webview successfully for SDKCore.")
        val flag: O7_2 = T7_2.M9
        if (AdsFlags.instance.store.read(flag) as Boolean) {
            val pairs = arrayOfNulls<Pair<String, String>>(5)
            val holder = target as WebViewHolder
            val eventLogger: tl = holder.eventLogger
            pairs[0] = Pair("se", "query_g")
            pairs[1] = Pair("ad_format", "BANNER")
            pairs[2] = Pair("rtype", Integer.toString(6))
            pairs[3] = Pair("scar", "true")
            pairs[4] = Pair("sgi_rn", Integer.toString(holder.retryCount.get()))
            EventReporter.report(eventLogger, "sgs", *pairs)
            // Once this is set, onFailure stops starting new web view attempts.
            holder.initialized.set(true)
        }
    }

    // Kind 25: the builder of the view-model component, over the singleton component in [target].

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        // Returns this so the calls can be chained before build().
        savedStateHandle = handle
        return this
    }

    /**
     * The lifecycle is not stored; the builder is returned unchanged.
     */
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * The builder is never reset, so repeated builds reuse the same app component from target and
     * the same handle.
     */
    override fun build(): ViewModelComponent = ViewModelComponentImpl(target as AppComponentImpl, savedStateHandle)
}
