/*
 * Funnels many unrelated callback interfaces through one class: each instance holds one target
 * object and a kind code, and most methods cast target to the type they need before forwarding
 * work to it. Constructors fix both values, and some build the target themselves: a byte buffer,
 * an expiring store, a grid of arc segments or a settings file. The two service constructors also
 * register a notification channel that the matching notification builder later posts to. Only
 * target and kind are shared between methods, so calling a method on an instance built for another
 * kind fails at its first cast.
 */
package app.delegate

import tasks.MultiRunnable

import app.adapter.MultiAdapter

import material.ColorHolder
import material.ColorLocals
import material.ContentColor
import material.TextColorNode

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.U_2

import app.notification.compat.NotificationAction
import app.notification.compat.NotificationBigTextStyle
import app.notification.compat.NotificationBuilder
import app.transition.FloatBits
import app.windowlayout.ConsumerInvocationHandler
import app.windowlayout.ListenerSubscription
import app.bubble.DragController

import adview.AdController
import analytics.AnalyticsClient
import analytics.PeopleMessage
import animation.ArcSegment
import banner.WebViewHolder
import cache.DigestKeyWriter
import callbacks.LayoutInfoCallback
import contexts.ContextHolder
import continuation.TaskContinuation
import crashreport.CrashController
import crashreport.SignalProvider
import crashreport.TaskUtils
import crashsettings.ReadCallback
import drawing.DrawTarget
import events.EventListener
import expiry.ExpiringStore
import fragments.FragmentRef
import fragments.Holder
import graphics.ColorValue
import graphics.InlineChecks
import graphics.Observer
import legacy.BaseImpl
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.PopupInfo
import nodes.NodeLocals
import providers.ContextProvider
import reporting.RequestListener
import reporting.RequestTracker
import settings.CrashSettingsSource
import support.ToolbarActionHost
import support.UnitTypeCheck
import versioned.Api28Impl
import widget.ItemHoverListener

import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.common.data.model.Location
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import com.zalnorio.fakegps.features.service_joystick_overlaps.presentation.OverlapsJoystickService
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService
import com.google.android.gms.internal.ads.Gw
import com.google.android.gms.internal.ads.Lr
import com.google.android.gms.internal.ads.of
import com.google.android.gms.internal.ads.sm
import com.google.android.gms.internal.ads.tt
import com.google.common.util.concurrent.C_2

import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.ClassReference

import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps a single [target] object; [kind] selects which of the implemented callbacks
 * this instance serves.
 */
class DelegatingHandler(@JvmField var target: Any?, @JvmField val kind: Int) : DigestKeyWriter, Observer, tt, of,
    RequestListener, Holder, com.google.gson.internal.k, Gw, ItemHoverListener, MenuCallback,
    EventListener {

    /**
     * Picks a default target from the kind: 6 gets a versioned implementation chosen by SDK level,
     * 15 leaves target null, 24 gets an empty expiring store, and every other kind gets an 8-byte
     * buffer, which is exactly the size updateDigest writes one Long into.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            6 -> {
                // Api28Impl is used from SDK 28 upward and older devices get BaseImpl, both built
                // with the same argument.
                if (Build.VERSION.SDK_INT >= 28) {
                    target = Api28Impl(5)
                } else {
                    target = BaseImpl(5)
                }
            }

            15 -> {
                // target stays null
            }

            24 -> {
                val unit = TimeUnit.MINUTES
                target = ExpiringStore()
            }

            else -> {
                target = ByteBuffer.allocate(8)
            }
        }
    }

    // Builds one row of arc segments for every pair of consecutive time points.
    constructor(
        modes: IntArray,
        timePoints: FloatArray,
        values: Array<FloatArray>
    ) : this(null, 29) {
        // Each gap between two time points is one region, so n time points give n-1 regions; an
        // empty timePoints makes regionCount -1 and arrayOfNulls throws.
        val regionCount = timePoints.size - 1
        val uRegions = arrayOfNulls<Array<ArcSegment?>>(regionCount)
        // lastShape carries over between regions so mode 3 alternates: starting from 1, successive
        // mode-3 regions get shapes 2, 1, 2. Modes 1 and 2 reset it, while 0, 4 and 5 leave it
        // untouched.
        var lastShape = 1
        var shape = 1
        for (regionIndex in 0 until regionCount) {
            // A mode outside 0..5 keeps the shape of the previous region, or 1 for the first
            // region.
            when (modes[regionIndex]) {
                0 -> shape = 3
                1 -> {
                    lastShape = 1
                    shape = lastShape
                }
                2 -> {
                    lastShape = 2
                    shape = lastShape
                }
                3 -> {
                    lastShape = if (lastShape != 1) 1 else 2
                    shape = lastShape
                }
                4 -> shape = 4
                5 -> shape = 5
            }
            val startValues = values[regionIndex]
            // values needs one more row than there are regions, because region i reads rows i and
            // i+1.
            val endValues = values[regionIndex + 1]
            val startTime = timePoints[regionIndex]
            val endTime = timePoints[regionIndex + 1]
            // Values are read as x,y pairs, e.g. 6 values give 3 segments, segment i running from
            // (start[2i], start[2i+1]) to (end[2i], end[2i+1]).
            val nbVertices = startValues.size / 2 + startValues.size % 2
            val vertices = arrayOfNulls<ArcSegment>(nbVertices)
            for (vertexIndex in 0 until nbVertices) {
                val k = vertexIndex * 2
                vertices[vertexIndex] = ArcSegment(
                    shape,
                    startTime,
                    endTime,
                    startValues[k],
                    startValues[k + 1],
                    endValues[k],
                    endValues[k + 1]
                )
            }
            uRegions[regionIndex] = vertices
        }
        // target ends as an array of regions, each an array of segments, under kind 29.
        target = uRegions
    }

    constructor(z: Boolean) : this(AtomicBoolean(z), 9)

    /**
     * Registers the high-importance overlay channel at construction, so buildOverlayNotification
     * can post to the same "overlay_channel_id"; the service itself stays as target.
     */
    constructor(b1: OverlapsJoystickService) : this(b1, 18) {
        val channelOverlay = NotificationChannel(
            "overlay_channel_id",
            b1.getString(R.string.notification_overlay_channel_title),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = b1.getString(R.string.notification_overlay_channel_desc)
        }
        val notificationManager = b1.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // The platform accepts creating a channel that already exists and updates its name and
        // description, so building this more than once does not fail.
        notificationManager.createNotificationChannel(channelOverlay)
    }

    /**
     * Registers the low-importance, non-vibrating mock channel whose id "mock_channel_id"
     * buildMockNotification posts to.
     */
    constructor(b1: LocationService) : this(b1, 23) {
        val channelMock = NotificationChannel(
            "mock_channel_id",
            b1.getString(R.string.notification_mock_channel_title),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            enableVibration(false)
            description = b1.getString(R.string.notification_mock_channel_desc)
        }

        val notificationManager = b1.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.createNotificationChannel(channelMock)
    }

    /**
     * target becomes the settings JSON file inside the callback's directory; the cast fails if
     * directory is not a File.
     */
    constructor(readCallback: ReadCallback) : this(
        File(
            readCallback.directory as File,
            "com.crashlytics.settings.json"
        ), 12
    )

    /**
     * Requests a banner through the holder's own context with an empty Bundle and otherwise null
     * or zero arguments, and returns what the result's b.zzb() yields.
     */
    override fun zza(): C_2 {
        val holder = target as WebViewHolder
        return holder.G3(
            holder.context,
            null,
            "BANNER",
            null,
            null,
            0,
            null,
            Bundle(),
            null
        ).b.zzb() as C_2
    }

    /**
     * Feeds bytes into the digest, then the Long as 8 big-endian bytes (ByteBuffer's default
     * order), e.g. 1L appends seven zero bytes and then 0x01.
     */
    override fun updateDigest(bytes: ByteArray, value: Any, digest: MessageDigest) {
        val l = value as Long
        digest.update(bytes)
        // The shared buffer is locked and rewound to 0 so callers cannot interleave writes and
        // putLong always fits; array() returns the whole 8-byte backing array.
        synchronized((target as ByteBuffer)) {
            (target as ByteBuffer).position(0)
            digest.update((target as ByteBuffer).putLong(l).array())
        }
    }

    /**
     * Shrinks the target's size by the insets (f1 left and f3 right off the width, f2 top and f4
     * bottom off the height), then moves the canvas origin to (f1, f2).
     */
    fun resizeRect(f1: Float, f2: Float, f3: Float, f4: Float) {
        val drawTarget = target as DrawTarget
        val canvas = drawTarget.getCanvas()
        // Size is a Long with width's float bits in the high 32 bits and height's in the low 32;
        // e.g. 100x50 with insets 10,5,10,5 gives 80x40 and translate(10,5).
        val width = Float.fromBits((drawTarget.getSize() shr 32).toInt()) - (f3 + f1)
        val height = Float.fromBits((drawTarget.getSize() and 0xFFFFFFFF).toInt()) - (f4 + f2)
        val j1: Long = width.toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xFFFFFFFF)
        // Insets larger than the size give a negative dimension and throw before the size changes;
        // NaN also fails the >= tests.
        if (!(Float.fromBits((j1 shr 32).toInt()) >= 0.0f && Float.fromBits((j1 and 0xFFFFFFFF).toInt()) >= 0.0f)) {
            InlineChecks.throwIllegalArgumentException(
                "Width and height must be greater than or equal to zero")
        }
        drawTarget.setSize(j1)
        canvas.translate(f1, f2)
    }

    /**
     * Holds the controller's lock for the whole call so uncaught exceptions are handled one at a
     * time, and blocks the crashing thread until its handling task finishes.
     */
    fun handleUncaughtException(settingsSource: CrashSettingsSource?, thread: Thread, e: Throwable?) {
        val b1 = target as CrashController
        synchronized(b1) {
            val currentTimeMillis = System.currentTimeMillis()
            val worker = b1.workers.common
            val k1 = SignalProvider(b1, currentTimeMillis, e, thread, settingsSource)
            // Appends the task to the worker's tail under its lock, so it runs only after
            // everything already queued.
            val task = synchronized(worker.lock) {
                val next = worker.tail.continueWithTask(worker.executor, TaskContinuation(k1, 17))
                worker.tail = next
                next
            }
            // Exceptions from waiting are swallowed so the handler returns normally.
            try {
                TaskUtils.await(task)
            } catch (e1: Exception) {
            }
        }
    }

    /**
     * Logs the time elapsed since j1 in milliseconds, e.g. a j1 taken 1000 ms ago gives 1000, with
     * code i and name s1.
     */
    override fun recordEvent(s1: String?, j1: Long, i: Int) {
        (target as RequestTracker).logger.logEvent(
            i,
            System.currentTimeMillis() - j1,
            null,
            null,
            s1
        )
    }

    // Schedules the submenu that follows the hovered one after a short delay.
    override fun scheduleDismiss(menu: MenuModel?, item: MenuEntry?) {
        // Clears every pending callback first, then finds menu among the showing menus by
        // identity; if it is not showing, nothing is posted.
        val b1 = target as CascadingPopup
        b1.handler.removeCallbacksAndMessages(null)
        val h1 = b1.showingMenus
        val size = h1.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            } else if (menu === (h1.get(i) as PopupInfo).menu) {
                break
            } else {
                i += 1
            }
        }

        if (i == -1) return
        val i1 = i + 1
        // The next popup is null when menu is the last one showing, e.g. index 2 of 3.
        val j1 = if (i1 < h1.size) (h1.get(i1) as PopupInfo) else null
        val r1 = MultiRunnable(this, j1, item, menu, 20)
        // Posted 200 ms ahead with menu as token, so cancelDismiss can remove exactly this task.
        val j2 = SystemClock.uptimeMillis() + 200L
        b1.handler.postAtTime(r1, menu, j2)
    }


    /**
     * Same elapsed-time rule as recordEvent, logged as latency.
     */
    override fun recordDuration(i: Int, j: Long) {
        (target as RequestTracker).logger.logLatency(i, System.currentTimeMillis() - j)
    }

    /**
     * Kind 21 forwards to the ActionMenuView's callback if set; any other kind treats target as a
     * Toolbar.
     */
    override fun dispatchMenuChanged(menu: MenuModel?) {
        when (kind) {
            21 -> {
                val v5 = (target as ActionMenuView).v
                v5?.dispatchMenuChanged(menu)
            }

            else -> {
                val b1 = target as Toolbar
                val presenter = b1.a.t
                // Menu providers hear of the change only while the overflow menu is closed or
                // there is no presenter; the toolbar's callback is told either way.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    for (provider in b1.G.menuProviders) {
                        val u_1 = provider as U_2
                        u_1.a.s(menu)
                    }
                }
                val callback = b1.O
                if (callback != null) {
                    callback.dispatchMenuChanged(menu)
                }
            }
        }

    }

    override fun onMenuItemSelected(menu: MenuModel?, menuItem: MenuItem): Boolean {
        when (kind) {
            21 -> {
                val listener = (target as ActionMenuView).A
                var b1: Boolean = false
                if (listener != null) {
                    val b2 = (listener as UnitTypeCheck).value
                    val toolbar = b2 as Toolbar
                    val b3 = (toolbar.G.onMenuItemSelected(menuItem)) ||
                            (((toolbar.I)?.let {
                                ((it as MultiAdapter)
                                    .delegate as ToolbarActionHost).windowCallback.wrapped.onMenuItemSelected(0, menuItem)
                            } ?: false))
                    if (b3) {
                        b1 = true
                    }
                }
                // With no listener set, kind 21 reports the item as unhandled.
                return b1
            }

            else -> {
                // Other kinds read the toolbar callback but always return false.
                val callback = (target as Toolbar).O
                return false
            }
        }
    }

    // 16L marks an unspecified color.
    override fun getCachedDuration(): Long {
        // Tries the node's own source, then the nearest ColorLocals holder, then ContentColor,
        // which is returned even if unspecified.
        val node = target as TextColorNode
        val j = node.colorSource.getCachedDuration()
        if (j != 16L) return j
        val colors = NodeLocals.currentValueOf(node, ColorLocals.local) as ColorHolder?
        if (colors != null) {
            val color = colors.color
            if (color != 16L) return color
        }
        return (NodeLocals.currentValueOf(node, ContentColor.local) as ColorValue).value
    }

    /**
     * Ignores all arguments and only calls R1 on the listener when one is set.
     */
    override fun notifyAdEvent(s1: String?, i: Int, id: String?, z: Boolean) {
        val d1 = (target as AdController).adListener
        if (d1 != null) {
            d1.R1()
        }
    }

    /**
     * Removes only callbacks posted with this menu as token, such as the delayed task from
     * scheduleDismiss.
     */
    override fun cancelDismiss(menu: MenuModel?, item: MenuEntry?) {
        val b1 = target as CascadingPopup
        b1.handler.removeCallbacksAndMessages(
            menu
        )
    }

    /**
     * Wraps consumer in a dynamic proxy of Consumer, loaded through target as ClassLoader, and
     * passes the activity and proxy to o's addWindowLayoutInfoListener. The returned subscription
     * keeps the remove method, o and the proxy, so it unregisters exactly this proxy.
     */
    fun registerWindowLayoutListener(
        o: Any, class2: ClassReference, activity: Activity?, consumer:
        LayoutInfoCallback?
    ): ListenerSubscription {
        val args = arrayOfNulls<Any>(2)
        args[0] = activity
        val handler = ConsumerInvocationHandler(class2, consumer)

        val proxy = Proxy.newProxyInstance(target as ClassLoader?, arrayOf(getConsumerClass()), handler)
        args[1] = proxy

        // Reflection failures surface here as NoSuchMethodException or InvocationTargetException.
        o.javaClass.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            getConsumerClass()
        ).invoke(o, *args)

        val method = o.javaClass.getMethod("removeWindowLayoutInfoListener", getConsumerClass())
        return ListenerSubscription(method, o, proxy)
    }
    /**
     * Posts to the overlay channel; its immutable pending intent opens MainActivity and is used as
     * the full-screen intent, and FLAG_ONGOING_EVENT keeps it from being swiped away.
     */
    fun buildOverlayNotification(): Notification {
        val b1 = target as OverlapsJoystickService
        val intent = Intent(b1, MainActivity::class.java).let {
            PendingIntent.getActivity(
                b1, 0, it, PendingIntent.FLAG_IMMUTABLE
            )
        }

        val builder = NotificationBuilder(b1, "overlay_channel_id")
        builder.notification.icon = R.drawable.joystick_fill
        builder.contentTitle = NotificationBuilder.limitText(b1.getString(R.string.notification_overlay_title))
        builder.priority = Notification.PRIORITY_HIGH
        builder.visibility = Notification.VISIBILITY_PUBLIC
        builder.fullScreenIntent = intent
        builder.setFlag(Notification.FLAG_HIGH_PRIORITY)
        builder.notification.`when` = System.currentTimeMillis()
        builder.setFlag(Notification.FLAG_ONGOING_EVENT)

        return builder.build2()
    }

    /**
     * Ongoing notification on the mock channel; a tap opens MainActivity, pro users also get a
     * stop button, and a known location adds big text with its rounded coordinates.
     */
    fun buildMockNotification(isPro: Boolean, lastLocation: Location?): Notification {
        val b1 = target as LocationService
        val activityIntent = PendingIntent.getActivity(
            b1, 0, Intent(b1, MainActivity::class.java), 67108864
        )
        val stopService = Intent(b1, LocationService::class.java)
        stopService.setAction("ACTION_STOP")
        // Both pending intents use request code 0, but one is for an activity and one for a
        // service, so they do not replace each other.
        val stopIntent = PendingIntent.getService(b1, 0, stopService, 67108864)
        val builder = NotificationBuilder(b1, "mock_channel_id")
        builder.notification.icon = R.drawable.marker_pin_logo_red
        builder.contentTitle = NotificationBuilder.limitText(b1.getString(R.string.notification_mock_title))
        builder.visibility = Notification.VISIBILITY_PUBLIC
        builder.contentIntent = activityIntent
        builder.notification.`when` = System.currentTimeMillis()

        builder.setFlag(Notification.FLAG_ONGOING_EVENT)
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE)
        // The stop action sends ACTION_STOP back to LocationService.
        if (isPro) {
            val stopTitle = b1.getString(R.string.notification_mock_button_stop)
            builder.actions.add(NotificationAction(R.drawable.baseline_stop_24,
                stopTitle,
                stopIntent))
        }
        // Without a location no style is set and only the title shows.
        lastLocation?.let {
            var stringBuilder = StringBuilder()
            stringBuilder.append(lastLocation.getRoundLatitude())
            stringBuilder.append(", ")
            stringBuilder.append(lastLocation.getRoundLongitude())
            val description = Lr.k(
                b1.getString(
                    R.string.notification_mock_descr,
                    stringBuilder.toString()
                ),
                if (isPro) {
                    ""
                } else {
                    // Non-pro users get the premium line passed through FloatBits.join with a
                    // newline; pro users get an empty string.
                    FloatBits.join("\n", b1.getString(R.string.notification_mock_descr_premium))
                }
            )
            val style = NotificationBigTextStyle()
            style.bigText = NotificationBuilder.limitText(description)
            builder.setStyle(style)
        }

        return builder.build2()
    }

    /**
     * Sends an $add update of {s1: d}; opt-out is checked before building and again before
     * sending, and a JSONException while building drops the update silently.
     */
    fun trackProperty(s1: String?, d: Double) {
        val b1 = target as AnalyticsClient
        if (!b1.isOptedOut()) {
            val hashMap = HashMap<String?, Any>()
            hashMap[s1] = d
            if (!b1.isOptedOut()) {
                val jSONObject = JSONObject(hashMap)
                try {
                    val properties = buildProperties(jSONObject, "\$add")
                    if (!b1.isOptedOut()) {
                        val peopleMessage = PeopleMessage(properties)
                        val dispatcher = b1.messages
                        // Message what 0 carries the PeopleMessage to the worker.
                        val message = Message.obtain()
                        message.what = 0
                        message.obj = peopleMessage
                        dispatcher.worker.send(message)
                    }
                } catch (unused: JSONException) {
                }
            }
        }
    }

    /**
     * Sets the overlay window's x and y from the floats, truncated toward zero (12.9 becomes 12),
     * then calls c(); a null d throws NullPointerException.
     */
    fun setPosition(f1: Float, f2: Float) {
        val b1: sm = target as DragController
        (b1.d as WindowManager.LayoutParams?)!!.x = f1.toInt()
        (b1.d as WindowManager.LayoutParams?)!!.y = f2.toInt()
        b1.c()
    }

    /**
     * Scales by (f, f1) about the pivot packed in j, x in the high 32 float bits and y in the low:
     * translate to the pivot, scale, translate back. With pivot (50,50) and scale 2, (50,50) stays
     * put and (60,50) maps to (70,50).
     */
    fun transformAround(f: Float, f1: Float, j: Long) {
        val canvas = (target as DrawTarget).getCanvas()
        canvas.translate(Float.fromBits((j shr 32).toInt()), Float.fromBits((j and 0xFFFFFFFF).toInt()))
        canvas.scale(f, f1)
        canvas.translate(-Float.fromBits((j shr 32).toInt()), -Float.fromBits((j and 0xFFFFFFFF).toInt()))
    }

    /**
     * Creates an instance of the class held in target; any failure is rethrown as a
     * RuntimeException naming that class.
     */
    override fun q(): Any {
        val b1 = target as Class<*>
        return try {
            com.google.gson.internal.p_2.a.a(b1)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + b1 + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }

    }

    /**
     * Builds the envelope for one update: o under key s1, the token, the current epoch millis as
     * $time, identity fields and session metadata.
     */
    @Throws(JSONException::class)
    fun buildProperties(o: Any?, s1: String): JSONObject {
        val jSONObject = JSONObject()
        val b1 = target as AnalyticsClient
        val s_2 = b1.identity

        // Each identity field is read under the identity's lock, loading it first if not yet
        // loaded, so every read sees loaded values.
        val distinctId = synchronized((s_2)) {
            if (!s_2.loaded) {
                s_2.load()
            }
            (s_2.distinctId)
        }
        val s_22 = b1.identity
        val deviceId = synchronized((s_22)) {
            if (!s_22.loaded) {
                s_22.load()
            }
            (s_22.deviceId)
        }
        jSONObject.put(s1, o)
        jSONObject.put("\$token", "YOUR_MIXPANEL_TOKEN")
        jSONObject.put("\$time", System.currentTimeMillis())
        val s_23 = b1.identity

        val hadPersistedDistinctId = synchronized((s_23)) {
            if (!s_23.loaded) {
                s_23.load()
            }
            (s_23.hadPersistedDistinctId)
        }
        jSONObject.put(
            "\$had_persisted_distinct_id",
            hadPersistedDistinctId
        )

        // Device and distinct ids are left out when null; the distinct id is written twice, as
        // $distinct_id and $user_id.
        if (deviceId != null) {
            jSONObject.put("\$device_id", deviceId)
        }

        if (distinctId != null) {
            jSONObject.put("\$distinct_id", distinctId)
            jSONObject.put("\$user_id", distinctId)
        }
        jSONObject.put("\$mp_metadata", b1.sessionMetadata.getMetadata(false))
        return jSONObject
    }

    /**
     * Only shifts the canvas origin and leaves the target's size as is, unlike resizeRect.
     */
    fun moveBy(x: Float, y: Float) {

        val canvas = (target as DrawTarget).getCanvas()
        canvas.translate(x, y)
    }

    override fun toString(): String {

        // Only kind 8 appends the wrapped fragment; every other kind uses the default Object
        // string.
        when (kind) {
            8 -> return super.toString() + "{fragment=" + (target as FragmentRef) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Loads Consumer by name from the target class loader, throwing ClassNotFoundException if that
     * loader cannot see it.
     */
    @Throws(ClassNotFoundException::class)
    fun getConsumerClass(): Class<*> {
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * Returns a new ContextProvider on each call, built from the context of the holder inside
     * target's value.
     */
    override fun zza_3(): Any {
        val b1: Context = ((target as UnitTypeCheck).value as ContextHolder).context
        return ContextProvider(b1)
    }

}
