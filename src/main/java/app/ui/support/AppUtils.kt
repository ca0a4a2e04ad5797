/*
 * Gathers the app's shared static helpers in one companion: HTTP cache-header and charset parsing,
 * JSON unwrapping, cursor copying, bridges between futures and coroutines, focus-search rectangle
 * geometry, route distance, serializer lookup, constraint packing, and the settings, reset-GPS,
 * pager and bottom-sheet composables. Every composable follows one shape: it opens a restart
 * group, folds per-parameter change results into a dirty word, and skips when every parameter
 * reports unchanged. Otherwise it emits layout nodes and remembered click actions, then hands the
 * restart scope an object that can call it again. SettingsScreen builds its list from
 * SettingSectionTitle and SettingItem, and its item actions forward to onEvent, onNavigateTo or
 * the context. Static state sits in companion fields: the cached dynamite class loader with its
 * thread, and the bitmap descriptor factory that fromBitmap needs before it runs.
 */
package app.ui.support

import abort.AbortException
import actions.EventAction
import actions.EventSelectAction
import actions.ResetGpsAction
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.os.StrictMode
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.compose.animation.AnimatedVisibilities
import androidx.compose.foundation.BackgroundModifiers
import androidx.compose.foundation.ClickableModifiers
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import animation.AnimationSpecs
import buttons.PrimaryButtons
import callbacks.ListenerRunnable
import checks.Preconditions
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.common.data.model.Location
import com.google.android.gms.internal.ads.AdErrorReporter
import com.google.android.gms.internal.measurement.MergedHelpers
import com.google.android.gms.internal.measurement.UnitSheets
import com.google.common.base.Function
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import common.CommonUtils
import composition.CompositeKeyUpdater
import decay.DecayAnimations
import dialogs.DialogSupport
import drawing.DrawingCache
import dynamic.ObjectWrapperStub
import app.ui.fonts.FontWeights as FontWeight
import foundation.BorderStroke
import foundation.OverscrollEffect
import foundation.OverscrollEffects
import futures.FutureResults
import futures.ImmediateExecutor
import gestures.PagerSnapLayoutInfo
import graphics.ColorOps
import graphics.GraphicsCache
import graphics.GraphicsHolder
import graphics.Shapes
import graphics.SolidColor
import headers.SectionTitleRestart
import input.PointerChange
import input.PointerEvent
import input.PointerEventPass
import input.PointerScope
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetsLocals
import layout.InsetsPadding
import layout.LayoutHelpers
import layout.LimitedInsets
import layout.PaddingValues
import layoutchecks.LayoutChecks
import maps.BitmapDescriptorFactoryDelegate
import maps.BitmapDescriptorFactoryProxy
import maps.ParcelWriter
import mapsbase.BaseProxy
import mapsmodel.BitmapDescriptor
import mapsremote.RuntimeRemoteException
import material.ActionButtons
import material.BottomSheets
import material.ColorScheme
import material.ColorSchemeLocal
import material.SheetState
import material.Texts
import material.TopBarColors
import material.TopBarDefaults
import material.TopBars
import ui.Typography
import material.TypographyLocal
import navcompose.ComposeDestination
import navcompose.ComposeNavigator
import navigation.DeepLink
import navigation.Destination
import navigation.NavGraphBuilder
import network.CacheEntry
import network.Logger
import network.NetworkResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pager.PageNestedScrollConnection
import pager.PageSize
import pager.PagerRestart
import pager.PagerSnapDistance
import pager.PagerState
import platform.PlatformLocals
import resetgps.ContextActions
import resetgps.ResetGpsHint
import resetgps.ResetGpsRestart
import resetgps.ResetGpsSingletons
import app.invalidation.DatabaseHolder
import runtime.CancellationCallback
import app.task.Composer
import app.task.ComposerImpl
import runtime.Composers
import runtime.Updater
import scroll.Scrolling
import semantics.SemanticsConfig
import semantics.SemanticsKey
import serialization.SealedSerializer
import serialization.SerialStrategy
import serializationinternal.PolymorphicErrors
import serializationinternal.PolymorphicSerializerBase
import serializationmodule.SerialDecoder
import serializationmodule.SerialEncoder
import settings.SettingsActions
import settingsui.ContextEventActions
import settingsui.SettingsRestart
import settingsui.SettingsSingletons
import settingsui.SettingsUiState
import sheets.InvokeAction
import sheets.RestartAction
import sheets.SheetBody
import snapping.SnapFlingBehavior
import snapping.SnapLayoutInfoProvider
import snapping.SnapPosition
import sqlite.SqliteQuery
import sqlitedb.SqliteDatabase
import target.BlockTarget
import topbar.BackNavigationIcon
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import ui.VerticalAlignment
import uinode.UiNodeSetters
import units.ConstraintsFactory
import density.Density
import density.LayoutDirection
import work.PendingFuture
import app.task.block
import app.task.changedBoolean
import app.task.currentCompositionLocalMap
import app.task.endGroup
import app.task.isDefaultsInvalid
import app.task.isSkipping
import app.task.shouldExecute
import mapsbase.obtainParcel
import mapsbase.transact
import navigation.deepLinks
import semantics.values
import serialization.serializersByClass
import serialization.serializersByName
import serializationmodule.classSerializers
import serializationmodule.defaultDeserializers
import serializationmodule.defaultSerializers
import serializationmodule.namedSerializers
import serializationmodule.serializersModule

/**
 * Base class holding a numeric type id; only id 21 alters identity behaviour through hashCode and
 * toString, and every other id keeps the inherited versions. All helpers live in the companion and
 * are exposed as statics, so callers never need an instance.
 */
abstract class AppUtils(@JvmField val typeId: Int) {
    companion object {
        /**
         * Cached result of getDynamiteClassLoader. Once it is non-null it is returned without
         * touching threads again; while it is null, the lookup reruns on every call.
         */
        @JvmField
        var dynamiteLoader: ClassLoader? = null

        /**
         * Thread whose context class loader feeds dynamiteLoader. It is set on the first lookup
         * and reused afterwards, even while the loader itself is still null.
         */
        @JvmField
        var loaderThread: Thread? = null

        /**
         * Must be assigned before fromBitmap runs: fromBitmap fails its precondition while this is
         * null and casts it to the proxy type otherwise.
         */
        @JvmField
        var bitmapDescriptorFactory: BitmapDescriptorFactoryDelegate? = null

        @JvmField
        var graphicsCache: GraphicsCache? = null

        @JvmField
        var graphicsHolder: GraphicsHolder? = null

        @JvmField
        var drawingCache: DrawingCache? = null

        const val DEFAULT_FLAGS = 0

        // The names that other files give to members of this holder.

        /** [getStringResource], as the route screens call it. */
        @JvmStatic
        fun getString(composer: Composer, id: Int): String = getStringResource(composer, id)

        /** [getStringResource], for callers that are composables themselves. */
        @Composable
        @JvmStatic
        fun getStringResource(id: Int): String = stringResource(id)

        /** [SettingsScreen], as the settings screen's restart lambda calls it. */
        @JvmStatic
        fun settingsScreen(
            uiState: SettingsUiState, isSatelliteMap: Boolean, isImperialUnit: Boolean, onEvent: Function1<Any?, Unit>,
            onNavigateTo: Function1<Any?, Unit>, onBackNavigation: Function0<Unit>, composer: Composer, changed: Int
        ) = SettingsScreen(uiState, isSatelliteMap, isImperialUnit, onEvent, onNavigateTo, onBackNavigation, composer, changed)

        /** [SettingSectionTitle], as the map and route lists call it. */
        @JvmStatic
        fun settingsHeader(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
            SettingSectionTitle(text, modifier, composer, changed, defaults)

        /** The length in metres of the route through [points]: the great-circle distances between consecutive points. */
        @JvmStatic
        fun typeId(points: List<Location>): Double = points.zipWithNext { a, b -> haversineDistance(a, b) }.sum() * 1000

        /**
         * Distance from rect1's leading edge to rect2's facing edge in the search direction,
         * clamped to 0 when the two overlap. Example, FOCUS_RIGHT: rect1.right = 100 and
         * rect2.left = 130 give 30, while rect2.left = 90 gives 0. isCandidateInDirection uses
         * this as the gap to the current candidate.
         */
        @JvmStatic
        fun getGapInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {
            return when (direction) {
                FOCUS_RIGHT -> max(0, rect2.left - rect1.right)
                FOCUS_DOWN -> max(0, rect2.top - rect1.bottom)
                FOCUS_LEFT -> max(0, rect1.left - rect2.right)
                FOCUS_UP -> max(0, rect1.top - rect2.bottom)
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Compares centres on the axis across the move: vertical centres for left and right moves,
         * horizontal centres for up and down. Example, FOCUS_RIGHT: rect1 with top 0 and height
         * 100 (centre 50) against rect2 with top 80 and height 40 (centre 100) gives 50. Integer
         * halving rounds odd sizes down.
         */
        @JvmStatic
        fun getCenterDistanceInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {
            return when (direction) {
                FOCUS_RIGHT, FOCUS_LEFT -> {
                    val center = rect1.top + rect1.height() / 2
                    val rectCenter = rect2.top + rect2.height() / 2
                    abs(center - rectCenter)
                }
                FOCUS_DOWN, FOCUS_UP -> {
                    val center = rect1.left + rect1.width() / 2
                    val rectCenter = rect2.left + rect2.width() / 2
                    abs(center - rectCenter)
                }
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /** Multiplies the alpha of [duration] (a packed color) by [scale] when the scale is below 1. */
        @JvmStatic
        fun scaleDuration(scale: Float, duration: Long): Long {
            // NaN or a scale of 1 and above returns the packed colour untouched, so the alpha is
            // only ever reduced. With scale 0.25 the alpha passed to copyWithAlpha is a quarter of
            // the current one.
            return if (scale.isNaN() || scale >= 1.0f) {
                duration
            } else {
                ColorOps.copyWithAlpha(ColorOps.alpha(duration) * scale, duration)
            }
        }

        /**
         * Turns response headers into a cache entry with soft and hard expiry as absolute
         * milliseconds. It returns null when the response has no headers or forbids caching. When
         * Cache-Control is present it wins over Expires: max-age sets the soft expiry, and
         * stale-while-revalidate extends the hard one unless a revalidate directive pins both
         * together.
         */
        @JvmStatic
        fun buildCacheEntry(response: NetworkResponse): CacheEntry? {
            // A single clock reading anchors every expiry computed below, so soft and hard expiry
            // share the same base.
            val now = System.currentTimeMillis()

            val headers = response.headers ?: return null

            // Zero here stands for an absent or unparsable header, matching what parseHttpDate
            // returns on failure.
            var serverDate = 0L
            var lastModified = 0L
            var serverExpires = 0L
            val softExpire: Long
            val finalExpire: Long
            var maxAge = 0L
            var staleWhileRevalidate = 0L
            var hasCacheControl = false
            var mustRevalidate = false

            headers["Date"]?.let {
                serverDate = parseHttpDate(it)
            }

            headers["Cache-Control"]?.let { serverCacheControl ->
                val tokens = serverCacheControl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var i = 0
                while (i < tokens.size) {
                    val token = tokens[i].trim { it <= ' ' }
                    // One no-cache or no-store token makes the whole response uncacheable, even
                    // when max-age appeared earlier in the header.
                    if (token == "no-cache" || token == "no-store") {
                        return null
                    } else if (token.startsWith("max-age=")) {
                        // Offset 8 skips the max-age= prefix. A malformed number is swallowed and
                        // leaves maxAge at 0, which puts the soft expiry at now.
                        try {
                            maxAge = token.substring(8).toLong()
                        } catch (_: Exception) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // Offset 23 skips the stale-while-revalidate= prefix; a malformed
                            // number leaves the grace period at 0.
                            staleWhileRevalidate = token.substring(23).toLong()
                        } catch (_: Exception) {
                        }
                    } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                        mustRevalidate = true
                    }
                    i++
                }
                // Set even when no token was recognised, so any Cache-Control header takes the
                // first branch below with a zero max-age instead of falling back to Expires.
                hasCacheControl = true
            }

            headers["Expires"]?.let {
                serverExpires = parseHttpDate(it)
            }

            headers["Last-Modified"]?.let {
                lastModified = parseHttpDate(it)
            }

            val serverEtag: String? = headers["ETag"]

            if (hasCacheControl) {
                // Example: now = 1,000,000, max-age=60 and stale-while-revalidate=30 give softTtl
                // 1,060,000 and ttl 1,090,000. With must-revalidate, both are 1,060,000.
                softExpire = now + maxAge * 1000
                finalExpire = if (mustRevalidate) {
                    softExpire
                } else {
                    softExpire + staleWhileRevalidate * 1000
                }
            } else {
                // Without Cache-Control, the span between the server's Date and Expires is added
                // to the local clock, so the server and client clocks are never compared directly.
                // Example: Date T and Expires T + 3,600,000 ms give now + 3,600,000. A missing
                // Date, or an Expires before Date, gives 0.
                softExpire = if (serverDate > 0 && serverExpires >= serverDate) {
                    serverExpires - serverDate + now
                } else {
                    0
                }
                finalExpire = softExpire
            }

            // Every value is stored as read, with zero wherever a header was missing or
            // unparsable; both the keyed header map and the full header list are kept.
            val entry = CacheEntry()
            entry.data = response.data
            entry.etag = serverEtag
            entry.softTtl = softExpire
            entry.ttl = finalExpire
            entry.serverDate = serverDate
            entry.lastModified = lastModified
            entry.responseHeaders = headers
            entry.allResponseHeaders = response.allHeaders

            return entry
        }

        /**
         * Reads the charset parameter of Content-Type. Example: text/html; charset=ISO-8859-1
         * gives ISO-8859-1. The media-type segment is skipped and the key match is exact and
         * case-sensitive. A missing header, a missing parameter, or a charset= with no value all
         * give the utf-8 default.
         */
        @JvmStatic
        fun parseCharset(headers: Map<String, String>?): String {
            headers?.get("Content-Type")?.let { contentType ->
                val parts = contentType.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                for (i in 1 until parts.size) {
                    // Dropping trailing empty pieces makes charset= with nothing after it split
                    // into one element, which then fails the size check.
                    val pair = parts[i].trim { it <= ' ' }.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    if (pair.size == 2 && pair[0] == "charset") {
                        return pair[1]
                    }
                }
            }
            return "utf-8"
        }

        /**
         * Parses an HTTP date header.
         * @return time in milliseconds since epoch (UTC), or 0 when the string cannot be parsed
         */
        @JvmStatic
        fun parseHttpDate(dateStr: String): Long {
            try {
                // A fresh formatter is built per call because SimpleDateFormat keeps parse state
                // and cannot be shared across threads. It is pinned to GMT and Locale.US so
                // English weekday and month names parse on any device locale.
                val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                format.timeZone = TimeZone.getTimeZone("GMT")
                return format.parse(dateStr)!!.time
            } catch (e: ParseException) {
                // The literal values 0 and -1 are logged at debug level, and any other unparsable
                // text at warning level; both paths return 0.
                if (!(dateStr == "0" || dateStr == "-1")) {
                    Logger.w("Unable to parse dateStr: %s, falling back to 0", dateStr)
                } else {
                    Logger.d("Unable to parse dateStr: %s, falling back to 0", dateStr)
                }
                return 0
            }
        }

        /**
         * Recursively converts org.json values into plain maps, lists and scalars. Example:
         * {"a":[1,null]} becomes a HashMap with a mapped to an ArrayList of 1 and null. Both null
         * and JSONObject.NULL become null. An unsupported type throws JSONException, which also
         * escapes from nested calls and abandons the whole conversion.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun unwrapJson(value: Any?): Any? {
            if (value == null || value == JSONObject.NULL) return null

            when (value) {
                is Boolean, is String, is Int, is Long, is Double -> return value
                is Float -> return value
                is Number -> return value
                is JSONObject -> {
                    // Each key's value is unwrapped before it is stored, so nesting of any depth
                    // ends up as maps and lists. An empty object gives an empty map.
                    val map = HashMap<String, Any?>()
                    val keys = value.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val inner = value.get(key)
                        map[key] = unwrapJson(inner)
                    }
                    return map
                }
                is JSONArray -> {
                    // The list is sized to the array length up front, and elements keep their
                    // index order.
                    val list = ArrayList<Any?>(value.length())
                    for (i in 0 until value.length()) {
                        list.add(unwrapJson(value.get(i)))
                    }
                    return list
                }
                else -> {
                    throw JSONException("Unsupported JSON type encountered: ${value.javaClass.simpleName}")
                }
            }
        }

        /** Runs the query and, when the windowed cursor does not hold every row, copies it into memory. */
        @JvmStatic
        fun queryAndCopyCursor(db: DatabaseHolder, sqLiteQuery: SqliteQuery, canWrite: Boolean): Cursor {
            val cursor = db.query(sqLiteQuery)
            // A read-only call, or a cursor that is not windowed, is returned exactly as the query
            // produced it.
            if (!canWrite || cursor !is AbstractWindowedCursor) {
                return cursor
            }

            val totalRows = cursor.count
            // A windowed cursor that has no window yet is treated as already holding every row, so
            // it is returned without copying.
            val numRowsInWindow = if (cursor.hasWindow()) {
                cursor.window.numRows
            } else {
                totalRows
            }

            // Example: 5,000 rows with 2,000 in the window are copied into memory; 300 rows that
            // all fit are returned as is.
            if (numRowsInWindow >= totalRows) {
                return cursor
            }

            val matrixCursor: MatrixCursor
            // use closes the original cursor once copying ends, even on an exception, so the
            // caller holds only the in-memory copy.
            cursor.use { c ->
                matrixCursor = MatrixCursor(c.columnNames, c.count)
                while (c.moveToNext()) {
                    val row = arrayOfNulls<Any>(c.columnCount)
                    val columnCount = c.columnCount
                    for (i in 0 until columnCount) {
                        // Each cell keeps its storage class: integers as Long, reals as Double,
                        // text as String and blobs as byte arrays. Any other type code throws
                        // IllegalStateException, and the cursor is still closed through use.
                        row[i] = when (c.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> null
                            Cursor.FIELD_TYPE_INTEGER -> c.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> c.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> c.getString(i)
                            Cursor.FIELD_TYPE_BLOB -> c.getBlob(i)
                            else -> throw IllegalStateException()
                        }
                    }
                    matrixCursor.addRow(row)
                }
            }

            return matrixCursor
        }

        /**
         * Resolves the string through the resources obtained from the composer rather than through
         * a composable call; getString forwards here.
         */
        @JvmStatic
        fun getStringResource(composer: Composer, id: Int): String {
            return CommonUtils.resources(composer).getString(id)
        }

        /**
         * Pass-through to Guava's Futures.transform with untyped arguments; function runs on
         * executor once input completes.
         */
        @JvmStatic
        fun transform(input: ListenableFuture<Any?>, function: Function<Any?, Any?>, executor: Executor): ListenableFuture<Any?> {
            return Futures.transform(input, function, executor)
        }

        /**
         * Pass-through to Futures.transformAsync: function returns a future, and the result
         * follows that future.
         */
        @JvmStatic
        fun transformAsync(input: ListenableFuture<Any?>, function: AsyncFunction<Any?, Any?>, executor: Executor): ListenableFuture<Any?> {
            return Futures.transformAsync(input, function, executor)
        }

        /** Runs [block] in its own scope; an abort raised for this very block ends it with null. */
        @JvmStatic
        suspend fun runAbortable(target: BlockTarget, block: suspend (BlockTarget) -> Any?): Any? {
            return try {
                // coroutineScope returns only after every child launched by block finishes, so an
                // abort raised in a child also surfaces at this catch.
                coroutineScope { block(target) }
            } catch (j: AbortException) {
                // The owner is matched against this lambda's hash code, so an abort aimed at a
                // different or enclosing block keeps propagating, and only the block's own abort
                // is absorbed.
                if (j.ownerHash != block.hashCode()) {
                    throw j
                }

                null
            }
        }

        /**
         * Writes a presence flag before the contents: 1 followed by the object, or just 0 for
         * null. A reader must read that int first and unparcel only when it is 1. writeToParcel
         * always receives flags 0.
         */
        @JvmStatic
        fun Parcel.writeNullableParcelable(parcelable: Parcelable?) {
            if (parcelable != null) {
                writeInt(1)
                parcelable.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }

        /**
         * Returns the context class loader of the GmsDynamite helper thread and caches it in
         * dynamiteLoader. The method is synchronized, so concurrent callers run the lookup one at
         * a time and cannot start two threads.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteLoader == null) {
                var thread = loaderThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // The search starts from the main thread's thread group. If that group is
                    // unavailable, no thread is found and the loader stays null.
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    thread = if (threadGroup == null) {
                        null
                    } else {
                        // The search runs under a lock on the Void class object as well, so it is
                        // serialised against any other code that locks that same object.
                        synchronized(Void::class.java) {
                            dynamiteClassloader(threadGroup)
                        }
                    }
                    loaderThread = thread
                }
                if (thread != null) {
                    // The loader is read under the thread's own monitor. A SecurityException
                    // leaves loader null, which is cached as null, so the next call tries again.
                    synchronized(thread) {
                        try {
                            loader = loaderThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            e.message
                        }
                    }
                }
                dynamiteLoader = loader
            }
            return dynamiteLoader
        }

        /** Finds the "GmsDynamite" thread in the "dynamiteLoader" group, or starts one with no context class loader. */
        private fun dynamiteClassloader(threadGroup: ThreadGroup): Thread? {
            // Group enumeration fills the array with up to activeGroupCount entries. An existing
            // dynamiteLoader group is reused; otherwise one is created as a child of the main
            // thread's group.
            val groupOfThreads = try {
                val groupCount = threadGroup.activeGroupCount()
                val threadGroupPointers = arrayOfNulls<ThreadGroup>(groupCount)
                threadGroup.enumerate(threadGroupPointers)
                var found: ThreadGroup? = null
                for (i in 0 until groupCount) {
                    val groupPointer = threadGroupPointers[i]!!
                    if ("dynamiteLoader" == groupPointer.name) {
                        found = groupPointer
                        break
                    }
                }
                val group = found ?: ThreadGroup(threadGroup, "dynamiteLoader")
                val count = group.activeCount()
                val threadsInternal = arrayOfNulls<Thread>(count)
                group.enumerate(threadsInternal)
                // A GmsDynamite thread already in the group is returned directly, so repeated
                // lookups never start a second one.
                for (i in 0 until count) {
                    val threadPointer = threadsInternal[i]!!
                    if ("GmsDynamite" == threadPointer.name) {
                        return threadPointer
                    }
                }
                group
            } catch (e: SecurityException) {
                e.message
                return null
            }
            val result: Thread
            try {
                // The new thread is placed in the found or newly created group. Creating it can
                // also be refused with a SecurityException, which likewise yields null.
                result = DynamiteThread(groupOfThreads, "GmsDynamite")
            } catch (e: SecurityException) {
                e.message
                return null
            }
            try {
                // The context loader is cleared before start. A SecurityException here is
                // swallowed, and the thread is returned even if it never started.
                result.contextClassLoader = null
                result.start()
            } catch (e: SecurityException) {
                e.message
            }
            return result
        }

        /**
         * Runs callable with disk reads and writes allowed in addition to whatever the thread's
         * current StrictMode policy already permits.
         */
        @JvmStatic
        fun runWithLaxStrictMode(context: Context, callable: Callable<*>): Any? {
            try {
                val publicPolicy = StrictMode.getThreadPolicy()
                try {
                    val builder = StrictMode.ThreadPolicy.Builder(publicPolicy)
                        .permitDiskReads()
                        .permitDiskWrites()

                    StrictMode.setThreadPolicy(builder.build())
                    return callable.call()
                } finally {
                    // The finally block restores the caller's policy before the outer catch runs,
                    // so even a failing call leaves the thread's policy as it found it.
                    StrictMode.setThreadPolicy(publicPolicy)
                }
            } catch (t: Throwable) {
                AdErrorReporter.report(context).logError("StrictModeUtil.runWithLaxStrictMode", t)
                return null
            }
        }

        /**
         * Wraps a packed colour in a solid brush for a border of the given width.
         */
        @JvmStatic
        fun borderStroke(width: Float, color: Long): BorderStroke {
            return BorderStroke(width, SolidColor(color))
        }

        /**
         * Modal bottom sheet drawn in the colour scheme's background colour, dismissed through
         * onDismiss and showing content. The dirty word gathers change bits per parameter: 4, 32
         * and 256 mark sheetState, onDismiss and content as changed, and 2, 16 and 128 as
         * unchanged, unless the caller already filled those bits in changed.
         */
        @JvmStatic
        fun AppBottomSheet(sheetState: SheetState, onDismiss: Function0<Unit>, content: ComposableLambda, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(569932423)
            // (changed and 6) == 0 means the caller left sheetState's bits open, so the composer
            // compares the value itself.
            var dirty = if ((changed and 6) == 0) {
                (if (c.changed(sheetState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInstance(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(content)) 256 else 128)
            }
            // 146 is 2 + 16 + 128 with bit 0 clear, meaning all three parameters are unchanged;
            // only then, and when the composer allows skipping, is the previous output kept.
            if ((dirty and 0x93) == 146 && c.isSkipping()) {
                c.skipToGroupEnd()
            } else {
                val containerColor = (c.consume(ColorSchemeLocal.LOCAL) as ColorScheme).background
                c.startReplaceGroup(1011237356)
                // This is true only when onDismiss was found changed, and then a new InvokeAction
                // replaces the remembered one. Otherwise the same wrapper instance survives
                // recompositions.
                val onDismissChanged = (dirty and 0x70) == 32
                var dismissAction = c.rememberedValue()
                // Composers.EMPTY marks a slot that was never written, so the first composition
                // always creates and stores the action.
                if (onDismissChanged || dismissAction === Composers.EMPTY) {
                    dismissAction = InvokeAction(onDismiss, 3)
                    c.updateRememberedValue(dismissAction)
                }
                c.endGroup(false)
                // (dirty shl 6) and 0x380 moves sheetState's bits from positions 1 to 3 into
                // positions 7 to 9, the slot of the third argument, where sheetState is passed.
                BottomSheets.modalBottomSheet(
                    dismissAction as Function0<Unit>, null, sheetState, 0.0f, null, containerColor, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.remember(-2039122806, SheetBody(content, 0), c), c, (dirty shl 6) and 0x380
                )
            }
            // endRestartGroup returns null when nothing needs restarting. Otherwise the scope gets
            // an object holding the original arguments and changed, so it can call this function
            // again.
            c.endRestartGroup()?.block = RestartAction(changed, 0, sheetState, content, onDismiss)
        }

        /** Pager layout whose optional arguments are always replaced by their defaults unless recomposition skips them. */
        @JvmStatic
        fun Pager(
            state: PagerState, modifier: Modifier, contentPadding: PaddingValues, pageSize: PageSize, pageSpacing: Float,
            verticalAlignment: VerticalAlignment, flingBehavior: SnapFlingBehavior, userScrollEnabled: Boolean,
            pageNestedScrollConnection: PageNestedScrollConnection, snapPosition: SnapPosition, overscrollEffect: OverscrollEffect,
            pageContent: ComposableLambda, composer: Composer, changed: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1372972868)
            // Only state and modifier are actually compared here; the bits for every other
            // parameter come from the constant that is or-ed in.
            val dirty = changed or (if (c.changed(state)) 4 else 2) or (if (c.changed(modifier)) 32 else 16) or 0x305b6d80
            var spacing = pageSpacing
            val padding: PaddingValues
            val size: PageSize
            val alignment: VerticalAlignment
            val fling: SnapFlingBehavior
            val connection: PageNestedScrollConnection
            val snap: SnapPosition
            val overscroll: OverscrollEffect
            // The first argument carries bit 0 of dirty, and the second is true unless every
            // masked field matches the unchanged pattern. When shouldExecute is false, the
            // previous output is kept and the incoming arguments pass straight to the restart
            // object.
            if (c.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                c.startDefaults()
                val defaultsDirty: Int
                // Bit 0 of changed, with defaults still valid, means the arguments came back
                // through the restart object and already hold resolved values, so they are reused
                // instead of rebuilt.
                if ((changed and 1) != 0 && !c.isDefaultsInvalid()) {
                    c.skipToGroupEnd()
                    defaultsDirty = dirty and -0x1c00001
                    padding = contentPadding
                    size = pageSize
                    alignment = verticalAlignment
                    fling = flingBehavior
                    connection = pageNestedScrollConnection
                    snap = snapPosition
                    overscroll = overscrollEffect
                } else {
                    // The defaults are zero padding, full-size pages, zero spacing, vertical
                    // centring, start snapping and a remembered overscroll effect. The caller's
                    // values for all of these are discarded.
                    val zero = 0f
                    padding = PaddingValues(zero, zero, zero, zero)
                    size = androidx.compose.foundation.pager.PageSize.Fill
                    spacing = 0f
                    alignment = Alignments.CENTER_VERTICALLY
                    val flingFlags = (dirty and 0xe) or 0x30000
                    val snapDistance = PagerSnapDistance()
                    val decaySpec = DecayAnimations.rememberSplineDecay(c)
                    val snapSpec = AnimationSpecs.snapSpec(1, 1f)
                    val density = c.consume(PlatformLocals.LOCAL_DENSITY) as Density
                    val layoutDirection = c.consume(PlatformLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
                    // The fling behaviour is rebuilt when the pager state, decay spec, snap spec,
                    // snap distance, density or layout direction compares as changed, or on first
                    // composition. Otherwise the remembered instance is reused.
                    val flingChanged = (((flingFlags and 0xe) xor 6) > 4 && c.changed(state) || (flingFlags and 6) == 4) or
                        c.changed(decaySpec) or c.changed(snapSpec) or c.changed(snapDistance) or
                        c.changed(density) or c.changed(layoutDirection)
                    var rememberedFling = c.rememberedValue()
                    val emptyMarker = Composers.EMPTY
                    if (flingChanged || rememberedFling === emptyMarker) {
                        // The snap provider reads page positions from the pager state through the
                        // layout info and bounds flings with the snap distance. The decay spec
                        // handles the free fling and the snap spec handles the final settle.
                        val layoutInfo = PagerSnapLayoutInfo(1, state, layoutDirection)
                        val provider = SnapLayoutInfoProvider(state, layoutInfo, snapDistance)
                        rememberedFling = SnapFlingBehavior(provider, decaySpec, snapSpec)
                        c.updateRememberedValue(rememberedFling)
                    }
                    fling = rememberedFling as SnapFlingBehavior
                    defaultsDirty = dirty and -0x1c00001
                    val connectionFlags = (dirty and 0xe) or 0x1b0
                    val connectionChanged = ((connectionFlags and 0xe) xor 6) > 4 && c.changed(state) || (connectionFlags and 6) == 4
                    var rememberedConnection = c.rememberedValue()
                    // The nested scroll connection depends only on the pager state and is rebuilt
                    // only when that state changes.
                    if (connectionChanged || rememberedConnection === emptyMarker) {
                        rememberedConnection = PageNestedScrollConnection(state)
                        c.updateRememberedValue(rememberedConnection)
                    }
                    connection = rememberedConnection as PageNestedScrollConnection
                    snap = androidx.compose.foundation.gestures.snapping.SnapPosition.Start
                    overscroll = OverscrollEffects.remember(c)
                }
                c.endDefaults()
                // pagerLayout takes modifier first and state second. So (defaultsDirty shl 3) and
                // 0x70 moves state's bits from positions 1 to 3 into 4 to 6, and (defaultsDirty
                // shr 3) and 0xe moves modifier's bits from 4 to 6 down into 1 to 3.
                CommonUtils.pagerLayout(
                    modifier, state, padding, fling, userScrollEnabled, overscroll, spacing, size, connection, alignment, snap,
                    pageContent, c,
                    ((defaultsDirty shl 3) and 0x70) or (((defaultsDirty shr 3) and 0xe) or 0x6000) or 0x36180d80, 1797510
                )
            } else {
                c.skipToGroupEnd()
                padding = contentPadding
                size = pageSize
                alignment = verticalAlignment
                fling = flingBehavior
                connection = pageNestedScrollConnection
                snap = snapPosition
                overscroll = overscrollEffect
            }
            // The restart object captures the resolved values rather than the caller's originals,
            // including the zero spacing.
            c.endRestartGroup()?.block = PagerRestart(
                state, modifier, padding, size, spacing, alignment, fling, userScrollEnabled, connection, snap, overscroll,
                pageContent, changed
            )
        }

        /**
         * One tappable row: a full-width column at least 48 tall, with the title above the
         * description, both in the colour scheme's onBackground colour. It skips only when title,
         * description and onClickItem all report unchanged (2 + 16 + 128 = 146).
         */
        @JvmStatic
        fun SettingItem(title: String, description: String, onClickItem: Function0<Unit>, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1974917584)
            // title and description are always compared by the composer, whatever the caller put
            // in changed; only onClickItem honours bits supplied by the caller.
            var dirty = (if (c.changed(title)) 4 else 2) or changed or (if (c.changed(description)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(onClickItem)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && c.isSkipping()) {
                c.skipToGroupEnd()
            } else {
                val empty = EmptyModifier.INSTANCE
                val sized = SizeModifiers.heightInWithDefaults(SizeModifiers.fillMaxWidth(empty, 1.0f), 48f, 0.0f, 2)
                c.startReplaceGroup(1466524022)
                // onClickItem's bits sit in 0x380, and 256 means changed, which replaces the
                // remembered click wrapper.
                val onClickChanged = (dirty and 0x380) == 256
                var onClick = c.rememberedValue()
                if (onClickChanged || onClick === Composers.EMPTY) {
                    onClick = InvokeAction(onClickItem, 14)
                    c.updateRememberedValue(onClick)
                }
                c.endGroup(false)
                // The clickable is chained after the size modifiers, so the whole row, at least 48
                // tall, responds to taps rather than just the text.
                val clickable = ClickableModifiers.clickableWithDefaults(sized, null, onClick as Function0<Unit>, 7)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CENTER, Alignments.START, c, 6)
                val keyHash = c.compoundKeyHash
                val locals = c.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(c, clickable)
                val factory = UiNodeSetters.CONSTRUCTOR
                // Node emission: the existing layout node is reused, or created on first insert,
                // and then the measure policy, composition locals and modifier are pushed into it.
                // The key hash is written only when inserting or when the remembered one differs.
                // The endGroup(true) further down closes this node after its children.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater.set(c, columnPolicy, UiNodeSetters.SET_MEASURE_POLICY)
                Updater.set(c, locals, UiNodeSetters.SET_LOCALS)
                val setKeyHash = UiNodeSetters.SET_KEY_HASH
                if (c.inserting || c.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.update(keyHash, c, keyHash, setKeyHash)
                }
                Updater.set(c, materialized, UiNodeSetters.SET_MODIFIER)
                val typographyLocal = TypographyLocal.LOCAL
                val titleStyle = (c.consume(typographyLocal) as Typography).titleSmall
                val colorSchemeLocal = ColorSchemeLocal.LOCAL
                val titleColor = (c.consume(colorSchemeLocal) as ColorScheme).onBackground
                val titleWidth = SizeModifiers.fillMaxWidth(empty, 1.0f)
                val horizontalPadding = 16f
                val verticalPadding = 12f
                // The title gets the titleSmall style with horizontalPadding 16 and
                // verticalPadding 12. dirty and 0xe forwards title's own change bits as the text
                // argument's bits.
                Texts.text(
                    title, PaddingModifiers.sidePaddingWithDefaults(titleWidth, horizontalPadding, verticalPadding, 0.0f, 0.0f, 12),
                    titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, c, dirty and 0xe, 0, 65528
                )
                val descriptionStyle = (c.consume(typographyLocal) as Typography).bodySmall
                val descriptionColor = (c.consume(colorSchemeLocal) as ColorScheme).onBackground
                // The description gets the bodySmall style. (dirty shr 3) and 0xe shifts
                // description's bits from positions 4 to 6 down into the text argument's slot.
                Texts.text(
                    description,
                    PaddingModifiers.sidePaddingWithDefaults(
                        SizeModifiers.fillMaxWidth(empty, 1.0f), horizontalPadding, 0.0f, 0.0f, verticalPadding, 6
                    ),
                    descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle, c,
                    ((dirty shr 3) and 0xe) or 0x30, 0, 65528
                )
                // Closes the column node opened by startReusableNode.
                c.endGroup(true)
            }
            // The restart object keeps the original arguments and changed so the row can recompose
            // on its own.
            c.endRestartGroup()?.block = RestartAction(title, description, onClickItem, changed)
        }

        /**
         * Reset-GPS screen body: a scrolling column holds two messages around a centred action
         * button and an animated hint, and a full-width primary reset button sits below it outside
         * the scroll area. It skips only when all four parameters report unchanged (2 + 16 + 128 +
         * 1024 = 1170).
         */
        @JvmStatic
        fun ResetGpsContent(
            isFakeGpsActive: Boolean, isHintVisible: Boolean, onEvent: Function1<Any?, Unit>, modifier: Modifier,
            composer: Composer, changed: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1059520542)
            // Unlike AppBottomSheet, every parameter here is compared by the composer regardless
            // of what the caller passed in changed.
            val dirty = changed or (if (c.changedBoolean(isFakeGpsActive)) 4 else 2) or
                (if (c.changedBoolean(isHintVisible)) 32 else 16) or (if (c.changedInstance(onEvent)) 256 else 128) or
                (if (c.changed(modifier)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && c.isSkipping()) {
                c.skipToGroupEnd()
            } else {
                // The context is read once and captured by the reset action below, so a different
                // context instance causes that action to be rebuilt.
                val context = c.consume(LocalContext) as Context
                val topArrangement = Arrangements.TOP
                val startAlignment = Alignments.START
                val outerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, c, 0)
                val outerKeyHash = c.compoundKeyHash
                val outerLocals = c.currentCompositionLocalMap()
                val outerModifier = ModifierMaterializer.materialize(c, modifier)
                val factory = UiNodeSetters.CONSTRUCTOR
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
                Updater.set(c, outerPolicy, setMeasurePolicy)
                val setLocals = UiNodeSetters.SET_LOCALS
                Updater.set(c, outerLocals, setLocals)
                val setKeyHash = UiNodeSetters.SET_KEY_HASH
                if (c.inserting || c.rememberedValue() != outerKeyHash) {
                    CompositeKeyUpdater.update(outerKeyHash, c, outerKeyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.SET_MODIFIER
                Updater.set(c, outerModifier, setModifier)
                val empty = EmptyModifier.INSTANCE
                val fullWidth = SizeModifiers.fillMaxWidth(empty, 1.0f)
                if (!(1.0f > 0.0)) {
                    LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill lets the scrolling column take whatever height the reset
                // button leaves, which keeps the button at the bottom of the outer column. The
                // clamp against Float.MAX_VALUE leaves 1 as it is.
                val scrolling = Scrolling.verticalScroll(
                    fullWidth.then(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)),
                    Scrolling.rememberScrollState(c)
                )
                val smallSpacing = 16f
                val padded = PaddingModifiers.symmetricPaddingWithDefaults(scrolling, smallSpacing, 0.0f, 2)
                val innerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, c, 0)
                val innerKeyHash = c.compoundKeyHash
                val innerLocals = c.currentCompositionLocalMap()
                val innerModifier = ModifierMaterializer.materialize(c, padded)
                // A second node nested in the first. It stays open until the endGroup(true) after
                // the last spacer, so everything in between belongs to the scrolling column.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater.set(c, innerPolicy, setMeasurePolicy)
                Updater.set(c, innerLocals, setLocals)
                if (c.inserting || c.rememberedValue() != innerKeyHash) {
                    CompositeKeyUpdater.update(innerKeyHash, c, innerKeyHash, setKeyHash)
                }
                Updater.set(c, innerModifier, setModifier)
                LayoutHelpers.spacer(c, SizeModifiers.height(empty, smallSpacing))
                val firstMessage = getStringResource(c, R.string.reset_gps_welcome_stop_fake_gps_1)
                val colorSchemeLocal = ColorSchemeLocal.LOCAL
                Texts.text(
                    firstMessage, null, (c.consume(colorSchemeLocal) as ColorScheme).onBackground, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, c, 0, 0, 131066
                )
                val largeSpacing = 32f
                LayoutHelpers.spacer(c, SizeModifiers.height(empty, largeSpacing))
                val alignElement = HorizontalAlignElement(Alignments.CENTER_HORIZONTALLY)
                val buttonText = ResetGpsSingletons.BUTTON_TEXT
                val buttonIcon = ResetGpsSingletons.BUTTON_ICON
                c.startReplaceGroup(-1785858303)
                val onEventFlags = dirty and 0x380
                // onEvent's bits sit in 0x380, and 256 means changed, which forces a new
                // EventAction. The same flag also feeds the reset action further down.
                val onEventChanged = onEventFlags == 256
                var stopAction = c.rememberedValue()
                val emptyMarker = Composers.EMPTY
                if (onEventChanged || stopAction === emptyMarker) {
                    stopAction = EventAction(onEvent, 26)
                    c.updateRememberedValue(stopAction)
                }
                c.endGroup(false)
                // The extended button is centred horizontally through alignElement and invokes the
                // remembered stopAction when tapped.
                ActionButtons.extendedActionButton(
                    buttonText, buttonIcon, stopAction as Function0<Unit>, alignElement, false, null, 0L, 0L, null, null, c,
                    24630, 992
                )
                // The hint shows and hides as isHintVisible flips. Its change bits, dirty and
                // 0x70, are passed along with the fixed flags.
                AnimatedVisibilities.animatedVisibility(
                    isHintVisible,
                    PaddingModifiers.sidePaddingWithDefaults(SizeModifiers.fillMaxWidth(empty, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13),
                    null, null, null, ComposableLambdas.remember(-831341862, ResetGpsHint(4), c), c,
                    0x180186 or (dirty and 0x70), 28
                )
                LayoutHelpers.spacer(c, SizeModifiers.height(empty, largeSpacing))
                Texts.text(
                    getStringResource(c, R.string.reset_gps_welcome_stop_fake_gps_2), null,
                    (c.consume(colorSchemeLocal) as ColorScheme).onBackground, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, c, 0, 0, 131066
                )
                LayoutHelpers.spacer(c, SizeModifiers.height(empty, smallSpacing))
                // Closes the scrolling column, so the reset button that follows is a child of the
                // outer column only.
                c.endGroup(true)
                c.startReplaceGroup(733005400)
                // (dirty and 0xe) == 4 means isFakeGpsActive was found changed. The action
                // therefore always holds the current flag, context and onEvent.
                val resetChanged = c.changedInstance(context) or (onEventFlags == 256) or ((dirty and 0xe) == 4)
                var resetAction = c.rememberedValue()
                if (resetChanged || resetAction === emptyMarker) {
                    resetAction = ResetGpsAction(context, onEvent, isFakeGpsActive)
                    c.updateRememberedValue(resetAction)
                }
                c.endGroup(false)
                // The reset button fills the width with smallSpacing padding and runs the
                // remembered resetAction.
                PrimaryButtons.primaryButton(
                    false, resetAction as Function0<Unit>, null,
                    PaddingModifiers.symmetricPadding(SizeModifiers.fillMaxWidth(empty, 1.0f), smallSpacing, smallSpacing),
                    ResetGpsSingletons.RESET_BUTTON_CONTENT, c, 24576
                )
                // Closes the outer column opened at the top of this branch.
                c.endGroup(true)
            }
            c.endRestartGroup()?.block = ResetGpsRestart(isFakeGpsActive, isHintVisible, onEvent, modifier, changed)
        }

        /**
         * Settings page: optional theme, map-type and unit sheets, followed by a full-screen
         * column with a top bar and a scrolling list of sections. Each item forwards an event
         * through onEvent, navigates through onNavigateTo, or acts on the context directly. It
         * skips only when all six parameters report unchanged: 2 + 16 + 128 + 1024 + 8192 + 65536
         * = 74898.
         */
        @JvmStatic
        fun SettingsScreen(
            uiState: SettingsUiState, isSatelliteMap: Boolean, isImperialUnit: Boolean, onEvent: Function1<Any?, Unit>,
            onNavigateTo: Function1<Any?, Unit>, onBackNavigation: Function0<Unit>, composer: Composer, changed: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1173844131)
            val dirty = changed or (if (c.changed(uiState)) 4 else 2) or (if (c.changedBoolean(isSatelliteMap)) 32 else 16) or
                (if (c.changedBoolean(isImperialUnit)) 256 else 128) or (if (c.changedInstance(onEvent)) 2048 else 1024) or
                (if (c.changedInstance(onNavigateTo)) 16384 else 8192) or
                (if (c.changedInstance(onBackNavigation)) 131072 else 65536)
            if ((0x12493 and dirty) == 74898 && c.isSkipping()) {
                c.skipToGroupEnd()
            } else {
                val context = c.consume(LocalContext) as Context
                // Each optional sheet sits in its own replace group, so the slots that follow line
                // up the same way whether or not the sheet is shown.
                c.startReplaceGroup(479664554)
                val emptyMarker = Composers.EMPTY
                if (uiState.isShowThemeDialog) {
                    // The sheet state lives inside the group that is dropped while the flag is
                    // off, so reopening the dialog starts from a freshly remembered state.
                    val sheetState = BottomSheets.rememberSheetState(6, 2, c)
                    c.startReplaceGroup(479672335)
                    // onEvent's bits sit in 0x1c00, and 2048 means changed; only then are the
                    // select and dismiss actions rebuilt.
                    val onEventChanged = (dirty and 0x1c00) == 2048
                    var onSelect = c.rememberedValue()
                    if (onEventChanged || onSelect === emptyMarker) {
                        onSelect = EventSelectAction(onEvent, 25)
                        c.updateRememberedValue(onSelect)
                    }
                    c.endGroup(false)
                    c.startReplaceGroup(479674737)
                    var onDismiss = c.rememberedValue()
                    if (onEventChanged || onDismiss === emptyMarker) {
                        onDismiss = SettingsActions(onEvent, 3)
                        c.updateRememberedValue(onDismiss)
                    }
                    c.endGroup(false)
                    MergedHelpers.ThemeSheet(
                        uiState.userTheme, sheetState, onSelect as Function1<Any?, Unit>, onDismiss as Function0<Unit>, c, 0
                    )
                }
                c.endGroup(false)
                c.startReplaceGroup(479677473)
                if (uiState.isShowMapTypeDialog) {
                    val sheetState = BottomSheets.rememberSheetState(6, 2, c)
                    c.startReplaceGroup(479686833)
                    val onEventChanged = (dirty and 0x1c00) == 2048
                    var onSelect = c.rememberedValue()
                    if (onEventChanged || onSelect === emptyMarker) {
                        onSelect = EventSelectAction(onEvent, 26)
                        c.updateRememberedValue(onSelect)
                    }
                    c.endGroup(false)
                    c.startReplaceGroup(479689299)
                    var onDismiss = c.rememberedValue()
                    if (onEventChanged || onDismiss === emptyMarker) {
                        onDismiss = SettingsActions(onEvent, 4)
                        c.updateRememberedValue(onDismiss)
                    }
                    c.endGroup(false)
                    // dirty and 0x70 passes isSatelliteMap's change bits, which already sit at the
                    // position of MapTypeSheet's second argument, where that flag goes.
                    DialogSupport.MapTypeSheet(
                        sheetState, isSatelliteMap, onSelect as Function1<Any?, Unit>, onDismiss as Function0<Unit>, c,
                        dirty and 0x70
                    )
                }
                c.endGroup(false)
                c.startReplaceGroup(479692050)
                if (uiState.isShowUnitDialog) {
                    val sheetState = BottomSheets.rememberSheetState(6, 2, c)
                    c.startReplaceGroup(479700142)
                    val onEventChanged = (dirty and 0x1c00) == 2048
                    var onSelect = c.rememberedValue()
                    if (onEventChanged || onSelect === emptyMarker) {
                        onSelect = EventSelectAction(onEvent, 27)
                        c.updateRememberedValue(onSelect)
                    }
                    c.endGroup(false)
                    c.startReplaceGroup(479702512)
                    var onDismiss = c.rememberedValue()
                    if (onEventChanged || onDismiss === emptyMarker) {
                        onDismiss = SettingsActions(onEvent, 5)
                        c.updateRememberedValue(onDismiss)
                    }
                    c.endGroup(false)
                    // (dirty shr 3) and 0x70 moves isImperialUnit's bits from 0x380 down to 0x70,
                    // the position of UnitSheet's second argument.
                    UnitSheets.UnitSheet(
                        sheetState, isImperialUnit, onSelect as Function1<Any?, Unit>, onDismiss as Function0<Unit>, c,
                        (dirty shr 3) and 0x70
                    )
                }
                c.endGroup(false)
                val empty = EmptyModifier.INSTANCE
                val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
                val colorSchemeLocal = ColorSchemeLocal.LOCAL
                // The background is applied to the full size before insets padding, so the colour
                // also covers the inset area, while content is padded by the limited insets.
                val background = BackgroundModifiers.background(
                    fillMaxSize, (c.consume(colorSchemeLocal) as ColorScheme).background, Shapes.RECTANGLE
                )
                val insetsHolder = InsetsLocals.current(c)
                val screenModifier = InsetsPadding.windowInsetsPadding(
                    background, LimitedInsets(insetsHolder.insets, LayoutHelpers.INSETS_SIDES)
                )
                val topArrangement = Arrangements.TOP
                val startAlignment = Alignments.START
                val screenPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, c, 0)
                val screenKeyHash = c.compoundKeyHash
                val screenLocals = c.currentCompositionLocalMap()
                val screenMaterialized = ModifierMaterializer.materialize(c, screenModifier)
                val factory = UiNodeSetters.CONSTRUCTOR
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
                Updater.set(c, screenPolicy, setMeasurePolicy)
                val setLocals = UiNodeSetters.SET_LOCALS
                Updater.set(c, screenLocals, setLocals)
                val setKeyHash = UiNodeSetters.SET_KEY_HASH
                if (c.inserting || c.rememberedValue() != screenKeyHash) {
                    CompositeKeyUpdater.update(screenKeyHash, c, screenKeyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.SET_MODIFIER
                Updater.set(c, screenMaterialized, setModifier)
                // The top bar uses the default colours copied with the screen's background colour,
                // so it blends with the page.
                val topBarColors = TopBarColors.copy(
                    TopBarDefaults.colors(c.consume(colorSchemeLocal) as ColorScheme),
                    (c.consume(colorSchemeLocal) as ColorScheme).background
                )
                val topBarModifier = SizeModifiers.fillMaxWidth(empty, 1.0f)
                // The title is fixed and the navigation icon is a remembered lambda wrapping
                // onBackNavigation.
                TopBars.topBar(
                    SettingsSingletons.TITLE, topBarModifier,
                    ComposableLambdas.remember(1663792768, BackNavigationIcon(onBackNavigation, 4), c), null, 0.0f, null,
                    topBarColors, c, 438, 184
                )
                // The list column scrolls on its own beneath the top bar, which stays outside the
                // scroll.
                val listModifier = Scrolling.verticalScroll(SizeModifiers.fillMaxWidth(empty, 1.0f), Scrolling.rememberScrollState(c))
                val listPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, c, 0)
                val listKeyHash = c.compoundKeyHash
                val listLocals = c.currentCompositionLocalMap()
                val listMaterialized = ModifierMaterializer.materialize(c, listModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater.set(c, listPolicy, setMeasurePolicy)
                Updater.set(c, listLocals, setLocals)
                if (c.inserting || c.rememberedValue() != listKeyHash) {
                    CompositeKeyUpdater.update(listKeyHash, c, listKeyHash, setKeyHash)
                }
                Updater.set(c, listMaterialized, setModifier)

                SettingSectionTitle(getStringResource(c, R.string.setting_title_subscription), null, c, 0, 2)
                val pubTitle = getStringResource(c, R.string.setting_pub)
                val pubDescription = getStringResource(c, R.string.setting_pub_descr)
                c.startReplaceGroup(2138053923)
                // onNavigateTo's bits sit in 0xe000, and 16384 means changed; the navigation
                // actions are rebuilt only then.
                val onNavigateFlags = dirty and 0xe000
                var pubAction = c.rememberedValue()
                if (onNavigateFlags == 16384 || pubAction === emptyMarker) {
                    pubAction = SettingsActions(onNavigateTo, 6)
                    c.updateRememberedValue(pubAction)
                }
                c.endGroup(false)
                SettingItem(pubTitle, pubDescription, pubAction as Function0<Unit>, c, 0)

                val widgetTitle = getStringResource(c, R.string.setting_widget)
                val widgetDescription = getStringResource(c, R.string.setting_widget_descr)
                c.startReplaceGroup(2138071872)
                val onEventFlags = dirty and 0x1c00
                // Actions that need both onEvent and the context are rebuilt when either one
                // changes.
                val widgetChanged = (onEventFlags == 2048) or c.changedInstance(context)
                var widgetAction = c.rememberedValue()
                if (widgetChanged || widgetAction === emptyMarker) {
                    widgetAction = ContextEventActions(onEvent, context, 0)
                    c.updateRememberedValue(widgetAction)
                }
                c.endGroup(false)
                SettingItem(widgetTitle, widgetDescription, widgetAction as Function0<Unit>, c, 0)

                SettingSectionTitle(getStringResource(c, R.string.setting_title_general_settings), null, c, 0, 2)
                val themeTitle = getStringResource(c, R.string.setting_theme)
                // The label follows the enum ordinal: 0 maps to light, 1 to dark, 2 to default.
                // Each string read has its own replace group. An ordinal outside 0 to 2 closes an
                // empty group and throws NoWhenBranchMatchedException.
                val themeLabel: String = when (uiState.userTheme.ordinal) {
                    0 -> {
                        c.startReplaceGroup(2138101389)
                        val label = getStringResource(c, R.string.setting_theme_light)
                        c.endGroup(false)
                        label
                    }
                    1 -> {
                        c.startReplaceGroup(2138104076)
                        val label = getStringResource(c, R.string.setting_theme_dark)
                        c.endGroup(false)
                        label
                    }
                    2 -> {
                        c.startReplaceGroup(2138106799)
                        val label = getStringResource(c, R.string.setting_theme_default)
                        c.endGroup(false)
                        label
                    }
                    else -> {
                        c.startReplaceGroup(2138099718)
                        c.endGroup(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                c.startReplaceGroup(2138110060)
                var themeAction = c.rememberedValue()
                if (onEventFlags == 2048 || themeAction === emptyMarker) {
                    themeAction = SettingsActions(onEvent, 7)
                    c.updateRememberedValue(themeAction)
                }
                c.endGroup(false)
                SettingItem(themeTitle, themeLabel, themeAction as Function0<Unit>, c, 0)

                val unitTitle = getStringResource(c, R.string.setting_unit)
                val unitLabel: String
                // The unit label, and the map-type label after it, each pick one of two strings,
                // with each choice in its own replace group.
                if (isImperialUnit) {
                    c.startReplaceGroup(1857141835)
                    unitLabel = getStringResource(c, R.string.setting_unit_imperial)
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(1857236013)
                    unitLabel = getStringResource(c, R.string.setting_unit_metric)
                    c.endGroup(false)
                }
                c.startReplaceGroup(2138124683)
                var unitAction = c.rememberedValue()
                if (onEventFlags == 2048 || unitAction === emptyMarker) {
                    unitAction = SettingsActions(onEvent, 8)
                    c.updateRememberedValue(unitAction)
                }
                c.endGroup(false)
                SettingItem(unitTitle, unitLabel, unitAction as Function0<Unit>, c, 0)

                val mapTypeTitle = getStringResource(c, R.string.setting_map_type)
                val mapTypeLabel: String
                if (isSatelliteMap) {
                    c.startReplaceGroup(1857607238)
                    mapTypeLabel = getStringResource(c, R.string.setting_map_type_satellite)
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(1857706345)
                    mapTypeLabel = getStringResource(c, R.string.setting_map_type_normal)
                    c.endGroup(false)
                }
                c.startReplaceGroup(2138139982)
                var mapTypeAction = c.rememberedValue()
                if (onEventFlags == 2048 || mapTypeAction === emptyMarker) {
                    mapTypeAction = SettingsActions(onEvent, 9)
                    c.updateRememberedValue(mapTypeAction)
                }
                c.endGroup(false)
                SettingItem(mapTypeTitle, mapTypeLabel, mapTypeAction as Function0<Unit>, c, 0)

                SettingSectionTitle(getStringResource(c, R.string.setting_title_gps_settings), null, c, 0, 2)
                val resetTitle = getStringResource(c, R.string.setting_reset_gps)
                val resetDescription = getStringResource(c, R.string.setting_reset_gps_descr)
                c.startReplaceGroup(2138152416)
                var resetAction = c.rememberedValue()
                if (onNavigateFlags == 16384 || resetAction === emptyMarker) {
                    resetAction = SettingsActions(onNavigateTo, 10)
                    c.updateRememberedValue(resetAction)
                }
                c.endGroup(false)
                SettingItem(resetTitle, resetDescription, resetAction as Function0<Unit>, c, 0)

                SettingSectionTitle(getStringResource(c, R.string.setting_communication), null, c, 0, 2)
                val formsTitle = getStringResource(c, R.string.setting_forms)
                val formsDescription = getStringResource(c, R.string.setting_forms_desc)
                c.startReplaceGroup(2138164902)
                val formsChanged = (onEventFlags == 2048) or c.changedInstance(context)
                var formsAction = c.rememberedValue()
                if (formsChanged || formsAction === emptyMarker) {
                    formsAction = ContextEventActions(onEvent, context, 1)
                    c.updateRememberedValue(formsAction)
                }
                c.endGroup(false)
                SettingItem(formsTitle, formsDescription, formsAction as Function0<Unit>, c, 0)

                val emailTitle = getStringResource(c, R.string.setting_email)
                val emailDescription = getStringResource(c, R.string.setting_email_descr)
                c.startReplaceGroup(2138188651)
                // The email and rating actions capture only the context, so a change to onEvent
                // does not rebuild them.
                val emailChanged = c.changedInstance(context)
                var emailAction = c.rememberedValue()
                if (emailChanged || emailAction === emptyMarker) {
                    emailAction = ContextActions(context, 3)
                    c.updateRememberedValue(emailAction)
                }
                c.endGroup(false)
                SettingItem(emailTitle, emailDescription, emailAction as Function0<Unit>, c, 0)

                val rateTitle = getStringResource(c, R.string.setting_rate)
                val rateDescription = getStringResource(c, R.string.setting_rate_descr)
                c.startReplaceGroup(2138211141)
                val rateChanged = c.changedInstance(context)
                var rateAction = c.rememberedValue()
                if (rateChanged || rateAction === emptyMarker) {
                    rateAction = ContextActions(context, 4)
                    c.updateRememberedValue(rateAction)
                }
                c.endGroup(false)
                SettingItem(rateTitle, rateDescription, rateAction as Function0<Unit>, c, 0)

                val shareTitle = getStringResource(c, R.string.setting_share)
                val shareDescription = getStringResource(c, R.string.setting_share_descr)
                c.startReplaceGroup(2138253116)
                val shareChanged = (onEventFlags == 2048) or c.changedInstance(context)
                var shareAction = c.rememberedValue()
                if (shareChanged || shareAction === emptyMarker) {
                    shareAction = ContextEventActions(onEvent, context, 2)
                    c.updateRememberedValue(shareAction)
                }
                c.endGroup(false)
                SettingItem(shareTitle, shareDescription, shareAction as Function0<Unit>, c, 0)

                // The same privacy-policy string serves as both the section heading and the item
                // title.
                SettingSectionTitle(getStringResource(c, R.string.setting_privacy_policy), null, c, 0, 2)
                val privacyTitle = getStringResource(c, R.string.setting_privacy_policy)
                val privacyDescription = getStringResource(c, R.string.setting_privacy_policy_descr)
                c.startReplaceGroup(2138289509)
                var privacyAction = c.rememberedValue()
                if (onNavigateFlags == 16384 || privacyAction === emptyMarker) {
                    privacyAction = SettingsActions(onNavigateTo, 11)
                    c.updateRememberedValue(privacyAction)
                }
                c.endGroup(false)
                SettingItem(privacyTitle, privacyDescription, privacyAction as Function0<Unit>, c, 0)

                c.startReplaceGroup(2138293168)
                // The privacy options item appears only while uiState requires it. The surrounding
                // replace group keeps the later slots aligned either way.
                if (uiState.isPrivacyOptionsRequired) {
                    val optionsTitle = getStringResource(c, R.string.setting_privacy_options_form)
                    val optionsDescription = getStringResource(c, R.string.setting_privacy_options_form_descr)
                    c.startReplaceGroup(2138302156)
                    val optionsChanged = c.changedInstance(context) or (onEventFlags == 2048)
                    var optionsAction = c.rememberedValue()
                    if (optionsChanged || optionsAction === emptyMarker) {
                        optionsAction = ContextEventActions(context, onEvent)
                        c.updateRememberedValue(optionsAction)
                    }
                    c.endGroup(false)
                    SettingItem(optionsTitle, optionsDescription, optionsAction as Function0<Unit>, c, 0)
                }
                c.endGroup(false)
                // A closing spacer comes from LayoutHelpers.bottomInsetsSpace. Then the two
                // endGroup(true) calls close the list node and the screen node, in that order.
                LayoutHelpers.spacer(c, LayoutHelpers.bottomInsetsSpace(empty))
                c.endGroup(true)
                c.endGroup(true)
            }
            // The restart object captures all six arguments and changed so the screen can
            // recompose on its own.
            c.endRestartGroup()?.block = SettingsRestart(
                uiState, isSatelliteMap, isImperialUnit, onEvent, onNavigateTo, onBackNavigation, changed
            )
        }

        /**
         * Section heading in the colour scheme's tertiary colour, the titleMedium style and the
         * section-title weight. Bit 2 of defaults means the caller left out the modifier, which
         * then becomes full width with padding values 16, 16, 16 and 0. Skipping needs both text
         * and modifier unchanged (2 + 16 = 18).
         */
        @JvmStatic
        fun SettingSectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1362102765)
            var dirty = changed or (if (c.changed(text)) 4 else 2)
            var titleModifier = modifier
            if ((changed and 0x30) == 0) {
                // A defaulted modifier is never compared because the value passed in is ignored
                // anyway, so it counts as unchanged (16).
                dirty = dirty or (if ((defaults and 2) == 0 && c.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && c.isSkipping()) {
                c.skipToGroupEnd()
            } else {
                c.startDefaults()
                // On the restart path the resolved modifier came back as an argument, so only its
                // change bits are cleared and it is not rebuilt.
                if ((changed and 1) != 0 && !c.isDefaultsInvalid()) {
                    c.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                } else if ((defaults and 2) != 0) {
                    val fullWidth = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
                    val padding = 16f
                    titleModifier = PaddingModifiers.sidePaddingWithDefaults(fullWidth, padding, padding, padding, 0.0f, 8)
                    // Clearing 0x70 drops the modifier's change bits, since the value now comes
                    // from here and not from the caller.
                    dirty = dirty and 0x70.inv()
                }
                c.endDefaults()
                val weight = FontWeight.SECTION_TITLE
                val style = (c.consume(TypographyLocal.LOCAL) as Typography).titleMedium
                // dirty and 0xe and dirty and 0x70 forward text's and modifier's bits into the
                // first two argument slots of Texts.text, which match their positions in this
                // function.
                Texts.text(
                    text, titleModifier, (c.consume(ColorSchemeLocal.LOCAL) as ColorScheme).tertiary, 0L, null, weight, 0L,
                    null, null, 0L, 0, false, 0, 0, style, c, (dirty and 0xe) or 0x30000 or (dirty and 0x70), 0, 65496
                )
            }
            // The restart object keeps the resolved modifier and the original defaults mask.
            c.endRestartGroup()?.block = SectionTitleRestart(text, titleModifier, changed, defaults)
        }

        /** Waits for a press or move event in which every change is pressed and unconsumed, and returns its first change. */
        @JvmStatic
        suspend fun PointerScope.awaitPressedChange(): Any? {
            // Loops over main-pass events. Event types outside the mask are skipped, as are events
            // with any change that is consumed, has downChange set or is not pressed. The call
            // stays suspended until a qualifying event arrives or the coroutine is cancelled.
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.MAIN) as PointerEvent
                if ((event.type.value and 0x42) != 0) {
                    val changes = event.changes as List<*>
                    var allPressed = true
                    for (i in 0 until changes.size) {
                        val change = changes[i] as PointerChange
                        if (change.isConsumed || change.downChange || !change.pressed) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
            }
        }

        /**
         * Pairs future and callback in a ListenerRunnable, which the future schedules on executor
         * once it completes.
         */
        @JvmStatic
        fun addCallback(future: ListenableFuture<*>, callback: FutureCallback<*>, executor: Executor) {
            future.addListener(ListenerRunnable(16, future, callback, false), executor)
        }

        /** Suspends until [future] completes and returns its value; cancelling the coroutine cancels the future. */
        @JvmStatic
        suspend fun awaitFuture(future: PendingFuture): Any? {
            try {
                // Fast path: a future that has already finished is read without suspending, and
                // its failure is rethrown as the original cause rather than wrapped in
                // ExecutionException.
                if (future.isDone) {
                    return FutureResults.getUninterruptibly(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }

            // Otherwise the coroutine suspends. The listener runs on an immediate executor, so
            // resumption happens on whichever thread completes the future.
            return suspendCancellableCoroutine { continuation ->
                future.addListener(ListenerRunnable(future, continuation), ImmediateExecutor.INSTANCE)
                continuation.invokeOnCancellation(CancellationCallback(future, 9))
            }
        }

        /**
         * A candidate in the beam beats one outside it when the other is not in the search direction,
         * or for vertical moves when it is closer than the other's far edge.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, rect1: Rect, rect2: Rect, rectB: Rect): Boolean {
            // rect1 is the focused area, rect2 the current candidate and rectB the other one. The
            // result is false when rectB is also in the beam or when rect2 is not, since beam
            // membership then settles nothing in rect2's favour.
            val aInBeam = isInBeam(direction, rect1, rect2)
            if (isInBeam(direction, rect1, rectB) || !aInBeam) {
                return false
            }

            val bNotInDirection = when (direction) {
                FOCUS_LEFT -> rect1.left < rectB.right
                FOCUS_UP -> rect1.top < rectB.bottom
                FOCUS_RIGHT -> rect1.right > rectB.left
                FOCUS_DOWN -> rect1.bottom > rectB.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Example, FOCUS_DOWN: rect1.bottom = 100 and rectB.top = 80 means rectB starts above
            // the focused bottom edge, so rect2 wins outright.
            if (bNotInDirection) {
                return true
            }

            // For left and right moves, being in the beam is enough to win here.
            if (direction == FOCUS_RIGHT || direction == FOCUS_LEFT) {
                return true
            }

            // In the vertical case rect2 wins when its gap is smaller than the distance to rectB's
            // far edge. Example, FOCUS_DOWN: rect1.bottom = 100, rect2.top = 110 (gap 10) and
            // rectB.bottom = 150 (distance 50) give true; rect2.top = 160 (gap 60) gives false.
            // max(1, ...) keeps the bound at least 1.
            val initialGap = getGapInDirection(direction, rect1, rect2)
            val otherGap = when (direction) {
                FOCUS_LEFT -> rect1.left - rectB.left
                FOCUS_UP -> rect1.top - rectB.top
                FOCUS_RIGHT -> rectB.right - rect1.right
                FOCUS_DOWN -> rectB.bottom - rect1.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }

            return initialGap < max(1, otherGap)
        }

        @JvmStatic
        fun isInBeam(direction: Int, rect1: Rect, rect2: Rect): Boolean {
            // In the beam means overlapping on the axis across the move, and touching edges count.
            // Example, FOCUS_RIGHT: rect1 spanning 0 to 100 vertically and rect2 spanning 100 to
            // 200 share the edge at 100, so the result is true.
            return if (direction == FOCUS_RIGHT || direction == FOCUS_LEFT) {
                rect2.bottom >= rect1.top && rect2.top <= rect1.bottom
            } else {
                when (direction) {
                    FOCUS_DOWN, FOCUS_UP -> rect2.right >= rect1.left && rect2.left <= rect1.right
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            }
        }

        /** Great-circle distance in kilometres. */
        @JvmStatic
        fun haversineDistance(p1: Location, p2: Location): Double {
            // The result is in the radius's unit, kilometres; typeId multiplies it by 1000 to get
            // metres.
            val earthRadiusKm = 6371

            val dLat = Math.toRadians(p2.latitude - p1.latitude)
            val dLon = Math.toRadians(p2.longitude - p1.longitude)

            val lat1 = Math.toRadians(p1.latitude)
            val lat2 = Math.toRadians(p2.latitude)

            // a is the haversine of the central angle; the product of cosines scales the longitude
            // term down as latitude grows.
            val a = sin(dLat / 2).pow(2) + sin(dLon / 2) * (sin(dLon / 2) * (cos(lat2) * cos(lat1)))
            // c is the central angle in radians. Example: one degree of latitude along a meridian
            // gives c ≈ 0.017453, which is about 111.19 km.
            val c = atan2(sqrt(a), sqrt(1 - a)) * 2

            return earthRadiusKm * c
        }

        /**
         * Throws IllegalArgumentException carrying message when expression is false and does
         * nothing otherwise.
         */
        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            if (!expression) throw IllegalArgumentException(message)
        }

        /**
         * Zero passes; only negative values throw, with no message attached.
         */
        @JvmStatic
        fun checkNonNegative(x: Int) {
            if (x < 0) throw IllegalArgumentException()
        }

        /**
         * Throws NullPointerException carrying errorMessage when reference is null.
         */
        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String) {
            reference ?: throw NullPointerException(errorMessage)
        }

        /**
         * Adds a composable destination for route to the graph, backed by the graph's compose
         * navigator.
         */
        @JvmStatic
        fun NavGraphBuilder.addRouteDestination(route: String?, content: ComposableLambda) {
            val navigator = provider.getNavigator(ComposeNavigator::class.java) as ComposeNavigator
            val routeDestination: Destination = ComposeDestination(navigator, content)

            // A null route gives id 0 and no deep link, while a blank route is rejected before
            // anything is added.
            if (route == null) {
                routeDestination.id = 0
            } else {
                if (route.isBlank()) {
                    throw IllegalArgumentException("Cannot have an empty route")
                }

                val deepLinkUri = "android-app://androidx.navigation/$route"

                // The id is the hash of the deep-link URI built from the route, so the same route
                // always gets the same id, and two routes clash only if those hashes collide.
                routeDestination.id = deepLinkUri.hashCode()
                routeDestination.addDeepLink(DeepLink(deepLinkUri))
            }

            // Drop the deep link that belonged to the previous route before replacing it.
            val deepLinks = routeDestination.deepLinks
            val previousRoute = routeDestination.route
            val previousUri = if (previousRoute != null) "android-app://androidx.navigation/$previousRoute" else ""
            val previousDeepLink = deepLinks.firstOrNull { it.uriPattern == previousUri }
            (deepLinks as MutableCollection<DeepLink?>).remove(previousDeepLink)
            // The route is assigned after the old route's link is removed, and only then does the
            // destination join the graph.
            routeDestination.route = route

            addDestination(routeDestination)
        }

        @JvmStatic
        fun dropFtsSyncTriggers(db: SqliteDatabase) {
            // All names are collected and the cursor is closed before any DROP runs, so the schema
            // is never changed while it is still being read.
            val existingTriggers = buildList {
                db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }
            // Remove all triggers with names that start with the reserved prefix.
            for (triggerName in existingTriggers) {
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    // IF EXISTS means a trigger already gone by the time of the drop causes no
                    // error.
                    db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        @JvmStatic
        fun getClassSerializerByName(
            serializer: PolymorphicSerializerBase,
            decoder: SerialDecoder,
            className: String?
        ): SerialStrategy {
            val sealedSerializer = serializer as SealedSerializer
            // Lookup order: the sealed serializer's own name table, then the module's named
            // serializers for the base class, then the module's default deserializer provider
            // called with the name. The first hit wins, and no hit throws through
            // throwSubtypeNotRegistered.
            var found = sealedSerializer.serializersByName.get(className) as SerialStrategy?
            val baseClass = sealedSerializer.baseClass
            if (found == null) {
                val module = decoder.serializersModule()
                found = (module.namedSerializers.get(baseClass) as Map<*, *>?)?.get(className) as SerialStrategy?
                if (found == null) {
                    val provider = module.defaultDeserializers.get(baseClass)
                    // A default provider that is not a function is treated the same as no
                    // provider.
                    found = if (provider is Function1<*, *>) {
                        (provider as Function1<String?, Any?>).invoke(className) as SerialStrategy?
                    } else {
                        null
                    }
                }
            }
            return found ?: PolymorphicErrors.throwSubtypeNotRegistered(className, baseClass)
        }

        @JvmStatic
        fun getSerializerForValue(
            serializer: PolymorphicSerializerBase,
            encoder: SerialEncoder,
            value: Any
        ): SerialStrategy {
            val sealedSerializer = serializer as SealedSerializer
            // Same order for encoding, keyed by the value's runtime class: the sealed table, then
            // the module's class serializers, then the default serializer provider called with the
            // value.
            var found = sealedSerializer.serializersByClass.get(value::class) as SerialStrategy?
            val baseClass = sealedSerializer.baseClass
            if (found == null) {
                val module = encoder.serializersModule()
                // The module is consulted only for values that are instances of the base class;
                // any other value falls through to the error.
                found = if (baseClass.isInstance(value)) {
                    (module.classSerializers.get(baseClass) as Map<*, *>?)?.get(value::class) as SerialStrategy?
                        ?: run {
                            val provider = module.defaultSerializers.get(baseClass)
                            if (provider is Function1<*, *>) {
                                (provider as Function1<Any, Any?>).invoke(value) as SerialStrategy?
                            } else {
                                null
                            }
                        }
                } else {
                    null
                }
            }
            if (found == null) {
                val valueClass = value::class
                // The error names the class by its simple name, or by its full description when it
                // has none, for example an anonymous class.
                PolymorphicErrors.throwSubtypeNotRegistered(valueClass.simpleName ?: valueClass.toString(), baseClass)
            }
            return found
        }

        /** Builds constraints that keep the height and fit the width into the remaining bits. */
        @JvmStatic
        fun constraintsPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Heights are capped at 262142. An unbounded maxHeight stays Int.MAX_VALUE, and in
            // that case minHeight decides the width limit.
            val minHeightCapped = min(minHeight, 262142)
            val maxHeightCapped = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            val heightSize = if (maxHeightCapped == Int.MAX_VALUE) minHeightCapped else maxHeightCapped

            // The larger the height, the smaller the width limit. Example: height 1,000 allows
            // width up to 262142, 20,000 up to 65534, 40,000 up to 32766 and 100,000 up to 8190.
            val widthLimit = when {
                heightSize < 8191 -> 262142
                heightSize < 32767 -> 65534
                heightSize < 65535 -> 32766
                heightSize < 262143 -> 8190
                else -> ConstraintsFactory.throwInvalidSize(heightSize)
            }

            // minWidth and a bounded maxWidth are clamped to the limit, while an unbounded
            // maxWidth stays unbounded.
            val maxWidthCapped = if (maxWidth != Int.MAX_VALUE) min(widthLimit, maxWidth) else Int.MAX_VALUE
            return ConstraintsFactory.create(min(widthLimit, minWidth), maxWidthCapped, minHeightCapped, maxHeightCapped)
        }

        /** Builds constraints that keep the width and fit the height into the remaining bits. */
        @JvmStatic
        fun constraintsPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Mirror of constraintsPrioritizingHeight with the axes swapped: width is capped and
            // the height limit depends on it. Example: width 50,000 leaves height room up to
            // 32766.
            val minWidthCapped = min(minWidth, 262142)
            val maxWidthCapped = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val widthSize = if (maxWidthCapped == Int.MAX_VALUE) minWidthCapped else maxWidthCapped

            val heightLimit = when {
                widthSize < 8191 -> 262142
                widthSize < 32767 -> 65534
                widthSize < 65535 -> 32766
                widthSize < 262143 -> 8190
                else -> ConstraintsFactory.throwInvalidSize(widthSize)
            }

            val maxHeightCapped = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else Int.MAX_VALUE
            return ConstraintsFactory.create(minWidthCapped, maxWidthCapped, min(heightLimit, minHeight), maxHeightCapped)
        }

        @JvmStatic
        fun fromBitmap(bitmap: Bitmap?): BitmapDescriptor {
            // The null-bitmap check runs outside the try, so it fails before any remote call; an
            // unset factory fails the next check.
            Preconditions.checkNotNull(bitmap, "image must not be null")

            try {
                val imageFactory = bitmapDescriptorFactory

                Preconditions.checkNotNull(
                    imageFactory,
                    "IBitmapDescriptorFactory is not initialized"
                )

                val proxy: BaseProxy = imageFactory as BitmapDescriptorFactoryProxy
                // A parcel from the proxy receives the bitmap, then a transaction with code 6 is
                // made. The reply carries a binder that is wrapped as an object handle.
                val parcel = proxy.obtainParcel()

                ParcelWriter.writeParcelable(parcel, bitmap)

                val image = proxy.transact(parcel, 6)
                val wrapped = ObjectWrapperStub.asInterface(image.readStrongBinder())
                // The reply parcel is recycled right after the binder is read; the binder lives on
                // inside the descriptor.
                image.recycle()

                return BitmapDescriptor(wrapped)
            } catch (e: RemoteException) {
                // A RemoteException is rethrown as an unchecked exception, so callers do not have
                // to handle a checked one.
                throw RuntimeRemoteException(e, 3)
            }
        }

        @JvmStatic
        fun <T> Future<T>.getUninterruptibly(): T {
            // Callers must pass a finished future; otherwise checkState fails before get is ever
            // called.
            MergedHelpers.checkState(isDone, "Future was expected to be done: %s", this)
            var interrupted = false
            try {
                while (true) {
                    // get is retried after each interrupt, and since the future is already done it
                    // returns promptly. The interrupt status is restored in finally, and an
                    // ExecutionException from get passes through unchanged.
                    try {
                        return get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun getOrNull(config: SemanticsConfig, key: SemanticsKey): Any? {
            // Plain map read: a key absent from the configuration yields null.
            return config.values.get(key)
        }

        /** Whether [rect1] lies, at least partly, beyond [rect2] in the given direction. */
        @JvmStatic
        fun isBeyondInDirection(direction: Int, rect1: Rect, rect2: Rect): Boolean {
            // Example, FOCUS_RIGHT: rect1 from 0 to 50 and rect2 from 40 to 100 give (0 < 40) and
            // (50 < 100), so true; rect2 from 0 to 40 gives false.
            return when (direction) {
                FOCUS_LEFT -> (rect1.right > rect2.right || rect1.left >= rect2.right) && rect1.left > rect2.left
                FOCUS_UP -> (rect1.bottom > rect2.bottom || rect1.top >= rect2.bottom) && rect1.top > rect2.top
                FOCUS_RIGHT -> (rect1.left < rect2.left || rect1.right <= rect2.left) && rect1.right < rect2.right
                FOCUS_DOWN -> (rect1.top < rect2.top || rect1.bottom <= rect2.top) && rect1.bottom < rect2.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }
    }

    /**
     * For type id 21 the hash follows toString, so all instances of one subclass share a hash that
     * matches their printed name. Other ids keep the inherited hashing.
     */
    override fun hashCode(): Int {
        return when (typeId) {
            21 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Type id 21 prints only the class's simple name, and the !! throws for a class without one;
     * other ids keep the inherited text.
     */
    override fun toString(): String {
        return when (typeId) {
            21 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
