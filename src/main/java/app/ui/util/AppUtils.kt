/*
 * Declares a set of drag callbacks for a subclass to implement and, in the companion object, a
 * broad collection of static helpers. The helpers cover Compose rows for picking a speed or a
 * radius, bookkeeping of scopes in scatter maps, HTTP cache and stream helpers, text-selection
 * anchor logic, semantics lookups over modifier node chains, and key event dispatch for Android
 * versions before API 28. The only state the helpers share is four reflection caches used by the
 * key dispatch; each is filled on first use and then reused. ChoiceCategory chooses
 * SpeedChoiceItem or RadiusChoiceItem from the enum entries it is given. Several thin wrappers
 * forward to the real helpers under other names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.util

import adsdebug.AdLog
import app.dialog.asAction
import app.map.restartable
import app.ui.ContentLambda
import app.ui.DeferredAction
import app.ui.SwitchingLambda
import adsdebug.DebugLogState
import adsupdate.AdDebugLogUpdater
import app.telemetry.EventLogger
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import collectionsizes.Capacities
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.toolbox.PoolingByteArrayOutputStream
import com.zalnorio.fakegps.R
import com.google.android.gms.internal.ads.Yi
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.measurement.B1_2
import datastore.PreferenceDataStoreDelegate
import density.SimpleDensity
import futureresolvers.DeferredFutureResolver
import futures.Completer
import futures.ResolvableFuture
import futures.SafeFuture
import gestures.Orientation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import lazylist.LazyListLayoutInfo
import network.Header
import network.NetworkResponse
import network.Request
import network.VolleyLog
import pluginhost.PluginHost
import plugins.BasePlugin
import plugins.ExtraPlugin
import preferences.MutablePreferences
import preferences.PreferenceKey
import preferences.PreferencePair
import resourcecompat.ResourceManager
import resultcontract.ResultContract
import resultlauncher.LauncherHolder
import resultlauncher.ManagedResultLauncher
import resultlauncher.ResultRegistryLocals
import resultregistry.ResultRegistryOwner
import scatter.MutableScatterMap
import scatter.MutableScatterSet
import selection.AnchorInfo
import selection.BoundaryFunction
import selection.CrossStatus
import selection.SelectableInfo
import selection.Selection
import semantics.SemanticsConfiguration
import semantics.SemanticsNode
import textlayout.TextLayoutResult
import uimodifier.ModifierNode
import uinode.DelegatableNodes
import uinode.DelegatingNode
import uinode.LayoutNode
import uinode.SemanticsModifierNode
import uitext.UiText
import uivector.MutableVector
import map.model.AnalyticsProvider
import map.model.RadiusMode
import map.model.SavedLocation
import map.model.SpeedMode
import map.model.StringResourceText
import viewcompat.KeyEventDispatchComponent
import viewcompat.UnhandledKeyEventManager
import viewcompat.ViewCompatSupport
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeSet
import java.util.UUID
import kotlin.collections.builders.SetBuilder
import kotlin.enums.EnumEntries
import kotlin.math.roundToInt
import com.google.android.gms.internal.measurement.b
import com.google.android.gms.internal.measurement.c
import com.google.android.gms.internal.measurement.d
import com.google.gson.b
import lazylist.viewportSize
import map.model.iconRes
import selection.getBoundary
import selection.snapToWordBoundary
import uinode.collapsedSemantics
import uinode.shouldMergeDescendantSemantics

/**
 * Callbacks for dragging a child view inside its parent, together with shared static helpers.
 */
abstract class AppUtils {
  /**
   * Called when the dragged child view is released.
   *
   * @param releasedChild The child view that was released
   * @param xvel the X-axis velocity
   * @param yvel the Y-axis velocity
   */
  abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

  /**
   * Called when the drag state changes.
   *
   * @param state The new drag state
   */
  abstract fun onDragStateChanged(state: Int)

  /**
   * Called when the captured child view's position changes as the result of being dragged.
   *
   * @param changedView The view whose position changed
   * @param left the new left coordinate of `changedView`
   * @param top the new top coordinate of `changedView`
   */
  abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

  /**
   * Determines whether the given view may be captured for dragging.
   *
   * @param pointerId Pointer id of the drag
   * @param view The view to capture
   * @return True if the view may be captured, false otherwise
   */
  abstract fun tryCaptureView(pointerId: Int, view: View): Boolean

  /**
   * Restrict the motion of the dragged child view along the horizontal axis.
   *
   * @param left Proposed left position for `child`
   * @param child The child view being dragged
   * @return The new left position the view will actually take
   */
  abstract fun clampViewPositionHorizontal(left: Int, child: View): Int

  /**
   * Restrict the motion of the dragged child view along the vertical axis.
   *
   * @param top Proposed top position for `child`
   * @param child The child view being dragged
   * @return The new top position the view will actually take
   */
  abstract fun clampViewPositionVertical(top: Int, child: View): Int

  /**
   * The base version reports 0 for every view; a subclass overrides it to give a nonzero value.
   */
  open fun getScrollRange(view: View): Int {
    return 0
  }

  /**
   * Returns 0 unless a subclass overrides it.
   */
  open fun getMaxScroll(): Int {
    return 0
  }

  /**
   * Does nothing by default; the view passed in may be null.
   */
  open fun onChildDetached(pointerId: Int, view: View?) {}

  companion object {
    // Every 0x80 bit of a metadata group set: the group holds no full slot.
    private const val ALL_SLOTS_FREE = -0x7f7f7f7f7f7f7f80L

    /**
     * Set after the reflective lookup of onMenuKeyEvent has run, whether or not the method was
     * found, so the lookup is tried only once.
     */
    @JvmField
    var menuKeyLookupDone = false

    /**
     * Result of that lookup. It stays null when the action bar class has no such method, and the
     * menu key then goes on to normal window dispatch.
     */
    @JvmField
    var onMenuKeyEventMethod: Method? = null

    /**
     * Set after the lookup of the dialog's private key listener field has run, whether or not the
     * field exists.
     */
    @JvmField
    var dialogKeyListenerLookupDone = false

    /**
     * The field found by that lookup, already made accessible. It is null when the lookup failed,
     * and the listener step is then skipped.
     */
    @JvmField
    var dialogOnKeyListenerField: Field? = null

    @JvmField
    val ZERO: Int = 0

    // The names that other files give to members of this holder.

    /** [SpeedChoiceItem], as the speed list calls it. */
    @Composable
    @JvmStatic
    fun SpeedRow(isPremium: Boolean, speedMode: SpeedMode, selected: Boolean, onClick: () -> Unit, useMiles: Boolean, modifier: Modifier) =
      SpeedChoiceItem(isPremium, speedMode, selected, onClick, useMiles, modifier)

    /** [RadiusChoiceItem], as the radius list calls it. */
    @Composable
    @JvmStatic
    fun DistanceRow(radiusMode: RadiusMode, selected: Boolean, useMiles: Boolean, onClick: () -> Unit, modifier: Modifier) =
      RadiusChoiceItem(radiusMode, selected, useMiles, onClick, modifier)

    /** [ChoiceCategory], as the map's settings list calls it. */
    @Composable
    @JvmStatic
    fun CategoryChoiceSection(
      isPremium: Boolean, titleCategory: String, currentData: Enum<*>, possibleChoice: EnumEntries<*>,
      onClickItem: (Enum<*>) -> Unit, useMiles: Boolean, modifier: Modifier
    ) = ChoiceCategory(isPremium, titleCategory, currentData, possibleChoice, onClickItem, useMiles, modifier)

    /** [createProxy], as the webkit glue calls it. */
    @JvmStatic
    fun <T> castProxy(type: Class<T>, handler: InvocationHandler?): T? = createProxy(type, handler)

    /** [logFirebaseEvent], as the view models call it. */
    @JvmStatic
    fun logEvent(logger: EventLogger, name: String) = logFirebaseEvent(logger, name)

    /** [logFirebaseEvent] with parameters, as the view models call it. */
    @JvmStatic
    fun logEventWithParams(logger: EventLogger, name: String, params: Bundle?) = logFirebaseEvent(logger, name, params)

    /** Builds a 304 response, adding cached headers that the server did not send again. */
    @JvmStatic
    fun getNotModifiedResponse(request: Request<*>, responseHeaders: List<Header>): NetworkResponse {
      // Without a cache entry there is no cached body or header set to merge, so the response
      // carries only the server's headers and a null body.
      val entry = request.cacheEntry
      if (entry == null) {
        return NetworkResponse(304, null, true, responseHeaders)
      }
      // Header names are compared case-insensitively, so a server "etag" hides a cached "ETag".
      val headerNames = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
      if (!responseHeaders.isEmpty()) {
        for (header in responseHeaders) {
          headerNames.add(header.name)
        }
      }
      // Server headers come first and always take priority; a cached header is appended only when
      // the server sent no header with that name. Example: the server sends ETag and the cache
      // holds ETag and Content-Type; the result is the server's ETag plus the cached Content-Type.
      val combinedHeaders = ArrayList<Header>(responseHeaders)
      val allResponseHeaders = entry.allResponseHeaders
      // The full header list is preferred because it can hold repeated names; the map form is used
      // only when that list is null.
      if (allResponseHeaders != null) {
        if (!allResponseHeaders.isEmpty()) {
          for (header in entry.allResponseHeaders) {
            if (!headerNames.contains(header.name)) {
              combinedHeaders.add(header)
            }
          }
        }
      } else if (!entry.responseHeaders.isEmpty()) {
        // Map fallback: each entry becomes one Header, and entries whose names the server sent are
        // skipped.
        for (header in entry.responseHeaders.entries) {
          if (!headerNames.contains(header.key)) {
            combinedHeaders.add(Header(header.key, header.value))
          }
        }
      }
      // The body is the cached data, returned together with the merged headers.
      return NetworkResponse(304, entry.data, true, combinedHeaders)
    }

    /** Returns the first semantics node of the layout node that merges its descendants. */
    @JvmStatic
    fun findOuterMergingSemantics(layoutNode: LayoutNode): SemanticsModifierNode? {
      // Walks the layout node's modifier chain from the head toward each child, searching every
      // semantics-kind node and the nodes it delegates to.
      var head: ModifierNode? = layoutNode.nodes.head
      var found: ModifierNode? = null
      // Kind bit 8 marks semantics nodes.
      if ((head!!.aggregateChildKindSet and 8) != 0) {
        // The aggregate check before this loop skips the whole walk when no node in the chain has
        // the semantics kind, and found then stays null.
        outer@ while (head != null) {
          // Only nodes whose own kind set has the semantics bit are searched; the others are
          // passed over, but the walk goes on.
          if ((head.kindSet and 8) != 0) {
            var current: ModifierNode? = head
            // The stack is created only when a delegating node has two or more semantics
            // delegates. With a single delegate the search moves down into it without allocating.
            var stack: MutableVector<ModifierNode>? = null
            while (current != null) {
              if (current is SemanticsModifierNode) {
                // The first semantics node that merges its descendants ends the whole search.
                // Semantics nodes that do not merge are skipped, and the next pending node is
                // popped.
                if (current.shouldMergeDescendantSemantics()) {
                  found = current
                  break@outer
                }
              } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                var delegate: ModifierNode? = current.delegate
                // Counts the semantics-kind delegates. The first one becomes the next node to
                // visit. When a second appears, the held node and every later one are pushed.
                // Example: delegates A, B and C are all semantic; current ends as null and the
                // stack holds A, B, C.
                var count = 0
                while (delegate != null) {
                  if ((delegate.kindSet and 8) != 0) {
                    if (++count == 1) {
                      current = delegate
                    } else {
                      if (stack == null) {
                        stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                      }
                      if (current != null) {
                        stack.add(current)
                        current = null
                      }
                      stack.add(delegate)
                    }
                  }
                  delegate = delegate.child
                }
                // With exactly one semantics delegate the loop continues on it directly instead of
                // popping from the stack.
                if (count == 1) {
                  continue
                }
              }
              // Takes the next pending node from a stack that may still be null; a null result
              // ends this inner search.
              current = DelegatableNodes.pop(stack)
            }
          }
          // Stops once neither this node nor any later node carries the semantics kind, so the
          // rest of the chain is not visited.
          if ((head.aggregateChildKindSet and 8) == 0) {
            break
          }
          head = head.child
        }
      }
      // Null when the chain has no semantics node that merges its descendants.
      return found as SemanticsModifierNode?
    }

    /**
     * Copies the whole stream into a pooled output stream sized from contentLength, reading
     * through a pooled 1024-byte buffer. The finally block runs on success and on failure: it
     * closes the input, returns the buffer to the pool and closes the output. An error while
     * closing the input is only logged.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun inputStreamToBytes(stream: InputStream, contentLength: Int, pool: ByteArrayPool): ByteArray {
      val bytes = PoolingByteArrayOutputStream(pool, contentLength)
      var buffer: ByteArray? = null
      try {
        buffer = pool.getBuf(1024)
        while (true) {
          val read = stream.read(buffer)
          if (read == -1) {
            // End of stream; the bytes are copied out before the finally block closes the output
            // stream.
            return bytes.toByteArray()
          }
          bytes.write(buffer, 0, read)
        }
      } finally {
        try {
          stream.close()
        } catch (e: IOException) {
          VolleyLog.v("Error occurred when closing InputStream")
        }
        pool.returnBuf(buffer)
        bytes.close()
      }
    }

    @JvmStatic
    fun hasInputType(text: EditText): Boolean {
      // Any nonzero input type counts; 0 is the value for a field with no input type.
      return text.inputType != 0
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T, Original> listSaver(
      save: SaverScope.(value: T) -> List<Original>,
      restore: (list: List<Original>) -> T?
    ): Saver<T, Any> {
      // Casts the typed restore lambda to one that takes Any. The cast is unchecked, so restore
      // gets whatever was saved, which save builds as a List.
      return Saver(save = { value -> save(value) }, restore = restore as (Any) -> T?)
    }

    @JvmStatic
    fun logFirebaseEvent(logger: EventLogger, name: String) {
      // Sends the named event, without parameters, only to the Firebase provider.
      logger.logEventWithoutParams(name, AnalyticsProvider.Firebase)
    }

    @JvmStatic
    fun logFirebaseEvent(logger: EventLogger, name: String, params: Bundle?) {
      // Same as above, but passes the bundle through; a null bundle is forwarded unchanged.
      logger.logEvent(name, params, AnalyticsProvider.Firebase)
    }

    /**
     * Copies the pairs into a LinkedHashMap sized from the pair count, so iteration follows
     * argument order. With duplicate keys the later value wins, because putAll overwrites, and the
     * key keeps its first position.
     */
    @JvmStatic
    fun mutablePreferencesOf(vararg pairs: PreferencePair): MutablePreferences {
      val list = ArrayList<Pair<PreferenceKey, Any?>>(pairs.size)
      for (pair in pairs) {
        list.add(Pair(pair.key, pair.value))
      }
      val entries = list.toTypedArray()
      val map = LinkedHashMap<PreferenceKey, Any?>(Capacities.mapCapacity(entries.size))
      map.putAll(entries)
      return MutablePreferences(map)
    }

    @JvmStatic
    fun preferencesDataStore(name: String): PreferenceDataStoreDelegate {
      // Each call builds a delegate with its own IO scope under a SupervisorJob, so a failing
      // child job does not cancel the other jobs in that scope. The third argument always supplies
      // an empty list.
      return PreferenceDataStoreDelegate(name, null, { emptyList() }, CoroutineScope(Dispatchers.IO + SupervisorJob()))
    }

    @Composable
    @JvmStatic
    fun rememberResultLauncher(contract: ResultContract, onResult: (Any?) -> Unit): ManagedResultLauncher {
      // Held in updated state so the registered callback always calls the latest onResult without
      // registering again on every recomposition.
      val currentContract = rememberUpdatedState(contract)
      val currentOnResult = rememberUpdatedState(onResult)
      // rememberSaveable keeps the same registration key when the composition is recreated from
      // saved state.
      val key = rememberSaveable { UUID.randomUUID().toString() }
      var registryOwner: ResultRegistryOwner? = ResultRegistryLocals.LocalResultRegistryOwner.current
      if (registryOwner == null) {
        // Fall back to the first context in the wrapper chain that owns a registry.
        var context: Context? = LocalContext.current
        // Unwraps ContextWrapper layers until one is a registry owner. Reaching a context that is
        // not a wrapper ends the search with null.
        while (true) {
          if (context is ContextWrapper) {
            if (context !is ResultRegistryOwner) {
              context = context.baseContext
              continue
            }
          } else {
            context = null
          }
          break
        }
        registryOwner = context as ResultRegistryOwner?
      }
      // Throws when neither the composition local nor the context chain supplies an owner.
      if (registryOwner == null) {
        throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
      }
      val activityResultRegistry = registryOwner.activityResultRegistry
      val launcherHolder = remember { LauncherHolder() }
      // The holder and launcher are remembered, so callers always get the same launcher object
      // while the holder's inner launcher is replaced each time the effect reruns.
      val launcher = remember { ManagedResultLauncher(launcherHolder, currentContract) }
      // Registers again whenever the registry, key or contract changes, after onDispose has
      // removed the previous registration. The result callback reads currentOnResult at delivery
      // time.
      DisposableEffect(activityResultRegistry, key, contract) {
        launcherHolder.launcher = activityResultRegistry.register(key, contract) { currentOnResult.value(it) }
        onDispose { launcherHolder.unregister() }
      }
      return launcher
    }

    /**
     * A map value is either one scope or a MutableScatterSet of scopes, the two shapes that
     * addToScopeMap writes. Returns true only when the scope was present.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun removeFromScopeMap(map: MutableScatterMap<Any, Any>, key: Any, scope: Any): Boolean {
      val value = map.get(key)
      if (value == null) {
        return false
      }
      if (value is MutableScatterSet<*>) {
        val set = value as MutableScatterSet<Any>
        val removed = set.remove(scope)
        // Removes the key once its set becomes empty, so an empty set is never left as a value.
        if (removed && set.isEmpty()) {
          map.remove(key)
        }
        return removed
      }
      // A single stored scope is compared here with equals.
      if (value == scope) {
        map.remove(key)
        return true
      }
      return false
    }

    /**
     * Recurses depth first, so a directory's children are handled before the directory's own name
     * is checked. Any file or directory whose name contains either marker is deleted. An exception
     * is swallowed, which stops only the rest of the call in which it happened.
     */
    @JvmStatic
    fun deleteMixpanelImages(file: File) {
      try {
        if (file.isDirectory) {
          // listFiles can return null, for example after an I/O error; the children are then
          // skipped.
          val files = file.listFiles()
          if (files != null) {
            for (child in files) {
              deleteMixpanelImages(child)
            }
          }
        }
        if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
          file.delete()
        }
      } catch (e: Exception) {
      }
    }

    /** Removes the scope from every entry of the map, dropping entries left without scopes. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun removeScopeFromAll(map: MutableScatterMap<Any, Any>, scope: Any) {
      // Scans the scatter map's metadata directly, eight one-byte slots per Long group, to reach
      // every occupied slot without an iterator.
      val metadata = map.metadata
      val lastIndex = metadata.size - 2
      if (lastIndex >= 0) {
        var i = 0
        while (true) {
          var slot = metadata[i]
          // Skips a whole group when every byte in it marks a non-full slot, which is the case
          // where the test yields ALL_SLOTS_FREE.
          if (((slot.inv() shl 7) and slot and ALL_SLOTS_FREE) != ALL_SLOTS_FREE) {
            // For i below lastIndex, i - lastIndex is negative, its inverse is non-negative and
            // ushr 31 gives 0, so count is 8. At i == lastIndex the inverse of 0 is -1, ushr 31
            // gives 1, so count is 7.
            val count = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until count) {
              // A byte below 128 (high bit clear) marks a full slot; its index in the keys and
              // values arrays is group * 8 + j.
              if ((slot and 0xffL) < 128L) {
                val index = (i shl 3) + j
                val value = map.values[index]
                val remove: Boolean
                // A set value loses the scope and goes once it is empty; a single value goes only
                // if it is the same object as the scope.
                if (value is MutableScatterSet<*>) {
                  val set = value as MutableScatterSet<Any>
                  set.remove(scope)
                  remove = set.isEmpty()
                } else {
                  remove = value === scope
                }
                if (remove) {
                  map.removeValueAt(index)
                }
              }
              // Moves to the next byte of the group.
              slot = slot shr 8
            }
            // Only the last group has a count other than 8, so the scan ends after it.
            if (count != 8) {
              return
            }
          }
          if (i == lastIndex) {
            return
          }
          i++
        }
      }
    }

    @JvmStatic
    fun <T> singletonSetOf(element: T): Set<T> {
      // Returns an immutable set holding one element.
      return Collections.singleton(element)
    }

    /**
     * No elements give emptySet and one element gives a singleton. More elements give a
     * LinkedHashSet that keeps first-seen order and collapses duplicates. Example: (a, b, a) gives
     * {a, b}.
     */
    @JvmStatic
    fun <T> setOfElements(vararg elements: T): Set<T> {
      val length = elements.size
      if (length != 0) {
        if (length != 1) {
          val set = LinkedHashSet<T>(Capacities.mapCapacity(elements.size))
          for (element in elements) {
            set.add(element)
          }
          return set
        }
        return singletonSetOf(elements[0])
      }
      return emptySet()
    }

    @JvmStatic
    fun updateAdDebugLogging(context: Context) {
      // Does nothing unless this flag is true and the device's developer settings are on. A
      // failure to read that setting counts as off.
      if (r8_2.a.n() as Boolean) {
        try {
          if (Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) == 0) {
            return
          }
        } catch (e: Exception) {
          return
        }
        val enabled: Boolean
        // Reads the enabled flag under DebugLogState.lock.
        synchronized(DebugLogState.lock) {
          enabled = DebugLogState.enabled
        }
        // Starts an enablement update only when logging is not yet enabled, and passes its future
        // to Yi.g with a label. When logging is already enabled nothing happens.
        if (!enabled) {
          val future = AdDebugLogUpdater(context).updateEnablement()
          AdLog.info("Updating ad debug logging enablement.")
          Yi.g(future, "AdDebugLogUpdater.updateEnablement")
          return
        }
      }
    }

    @Composable
    @JvmStatic
    fun CanvasBox(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
      // An empty Spacer that shows only what onDraw paints behind it. Its size comes entirely from
      // the modifier, so without a size it draws into a zero area.
      Spacer(modifier.drawBehind(onDraw))
    }

    @Composable
    @JvmStatic
    fun RoundedButton(
      enabled: Boolean = true,
      onClick: () -> Unit,
      shape: Shape = RoundedCornerShape(10),
      modifier: Modifier,
      content: @Composable () -> Unit
    ) {
      // The default shape rounds each corner by 10 percent of the shorter side.
      Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape) {
        content()
      }
    }

    @Composable
    @JvmStatic
    fun ChoiceCategory(
      isPremium: Boolean,
      titleCategory: String,
      currentData: Enum<*>,
      possibleChoice: EnumEntries<*>,
      onClickItem: (Enum<*>) -> Unit,
      useMiles: Boolean,
      modifier: Modifier
    ) {
      // Shows the title, then a lazy row with one item for each enum entry. The entry equal to
      // currentData is the selected one.
      Column(modifier = modifier) {
        Text(
          text = titleCategory,
          color = MaterialTheme.colorScheme.primary,
          fontWeight = FontWeight.SemiBold,
          style = MaterialTheme.typography.titleSmall
        )
        LazyRow(
          modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
          horizontalArrangement = Arrangement.SpaceEvenly
        ) {
          items(possibleChoice) { choice ->
            val selected = choice == currentData
            // Speed entries render SpeedChoiceItem and radius entries render RadiusChoiceItem;
            // entries of any other enum type render nothing. A click passes the clicked entry to
            // onClickItem.
            when (choice) {
              is SpeedMode -> restartable(ContentLambda(isPremium, choice, selected, DeferredAction(onClickItem, choice, 1), useMiles, Modifier, 0)) { SpeedChoiceItem(isPremium, choice, selected, DeferredAction(onClickItem, choice, 1).asAction(), useMiles, Modifier) }
              is RadiusMode -> restartable(SwitchingLambda(choice, selected, useMiles, DeferredAction(onClickItem, choice, 0), Modifier, 0, 0)) { RadiusChoiceItem(choice, selected, useMiles, DeferredAction(onClickItem, choice, 0).asAction(), Modifier) }
              else -> {}
            }
          }
        }
      }
    }

    @JvmStatic
    fun defaultDensity(): SimpleDensity {
      // A fixed density with both values at 1.0, independent of the device.
      return SimpleDensity(1.0f, 1.0f)
    }

    @Composable
    @JvmStatic
    fun SpeedChoiceItem(
      isPremium: Boolean,
      speedMode: SpeedMode,
      selected: Boolean,
      onClick: () -> Unit,
      useMiles: Boolean,
      modifier: Modifier
    ) {
      // Background and text colours animate between the selected and unselected states; an
      // unselected item gets a faint tertiary background.
      val backgroundColor = animateColorAsState(
        if (selected) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.tertiary.copy(alpha = 0.1f),
        label = "background_anim_color"
      )
      val textColor = animateColorAsState(
        if (selected) MaterialTheme.colorScheme.onTertiary else MaterialTheme.colorScheme.onBackground,
        label = "text_anim_color"
      )
      Box(
        modifier = modifier.heightIn(min = 48.dp).clip(RoundedCornerShape(5)).clickable { onClick() }
          .background(backgroundColor.value),
        contentAlignment = Alignment.Center
      ) {
        Column(
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Row {
            Icon(
              painter = painterResource(speedMode.iconRes),
              contentDescription = "",
              modifier = Modifier.size(24.dp).padding(4.dp),
              tint = textColor.value
            )
            // Premium marker on every speed except walking when the user has no premium.
            if (!isPremium && speedMode != SpeedMode.Walk) {
              Icon(
                painter = painterResource(R.drawable.baseline_diamond_24),
                contentDescription = "",
                modifier = Modifier.size(24.dp).padding(4.dp),
                tint = textColor.value
              )
            }
          }
          // Speeds are stored in km/h. For miles the value is multiplied by 0.621371 and rounded.
          // Example: 50 km/h shows 31 mph, rounded from 31.07.
          val speed = speedMode.speedKmh
          val label = if (useMiles) {
            (speed * 0.621371).roundToInt().toString() + " " + stringResource(R.string.mph)
          } else {
            // The km/h number is shown unchanged, followed by the unit string.
            speed.toString() + " " + stringResource(R.string.kmPerHour)
          }
          Text(
            text = label,
            color = textColor.value,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall
          )
        }
      }
    }

    @Composable
    @JvmStatic
    fun RadiusChoiceItem(
      radiusMode: RadiusMode,
      selected: Boolean,
      useMiles: Boolean,
      onClick: () -> Unit,
      modifier: Modifier
    ) {
      val context = LocalContext.current
      val backgroundColor = animateColorAsState(
        if (selected) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.tertiary.copy(alpha = 0.1f),
        label = "background_anim_color"
      )
      val textColor = animateColorAsState(
        if (selected) MaterialTheme.colorScheme.onTertiary else MaterialTheme.colorScheme.onBackground,
        label = "text_anim_color"
      )
      Box(
        modifier = modifier.heightIn(min = 48.dp).clip(RoundedCornerShape(5)).clickable { onClick() }
          .background(backgroundColor.value),
        contentAlignment = Alignment.Center
      ) {
        Column(
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Larger radius, larger circle: less padding around the icon.
          var iconPadding = 4f
          // Chooses by ordinal, so the radius enum's declaration order decides padding and label.
          // Ordinal 0 gets 6 dp padding, 1 keeps 4 dp and 2 gets 0 dp; a higher ordinal throws.
          when (radiusMode.ordinal) {
            0 -> iconPadding = 6f
            1 -> {}
            2 -> iconPadding = 0f
            else -> throw NoWhenBranchMatchedException()
          }
          Icon(
            painter = painterResource(R.drawable.bottom_circle_filled),
            contentDescription = "",
            modifier = Modifier.size(24.dp).padding(iconPadding.dp),
            tint = textColor.value
          )
          // The labels are fixed for each ordinal: 500 m or 1640 ft, 1 km or 3281 ft, and 5 km or
          // 3 mi. Example: 16404.2 / 5280 is about 3.107, which rounds to 3.
          val label = when (radiusMode.ordinal) {
            0 -> {
              val text: UiText = if (useMiles) {
                StringResourceText(R.string.distance_in_feet, arrayOf<Any>(1640.42.roundToInt()))
              } else {
                StringResourceText(R.string.distance_in_meters, arrayOf<Any>(500.0.roundToInt()))
              }
              // Each string is resolved against the local context with the rounded number as its
              // format argument.
              text.asString(context)
            }
            1 -> {
              val text: UiText = if (useMiles) {
                StringResourceText(R.string.distance_in_feet, arrayOf<Any>(3280.84.roundToInt()))
              } else {
                StringResourceText(R.string.distance_in_kilometers, arrayOf<Any>((1000.0 / 1000).roundToInt()))
              }
              text.asString(context)
            }
            2 -> {
              val text: UiText = if (useMiles) {
                StringResourceText(R.string.distance_in_miles, arrayOf<Any>((16404.2 / 5280).roundToInt()))
              } else {
                StringResourceText(R.string.distance_in_kilometers, arrayOf<Any>((5000.0 / 1000).roundToInt()))
              }
              text.asString(context)
            }
            else -> throw NoWhenBranchMatchedException()
          }
          Text(
            text = label,
            color = textColor.value,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall
          )
        }
      }
    }

    /**
     * Runs the same chain walk as findOuterMergingSemantics but stops at the first semantics node,
     * whether it merges or not. found!! throws when the chain has no semantics node, so the layout
     * node passed in must carry semantics.
     */
    @JvmStatic
    fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
      var head: ModifierNode? = layoutNode.nodes.head
      var found: ModifierNode? = null
      // Kind bit 8 marks semantics nodes.
      if ((head!!.aggregateChildKindSet and 8) != 0) {
        outer@ while (head != null) {
          if ((head.kindSet and 8) != 0) {
            var current: ModifierNode? = head
            var stack: MutableVector<ModifierNode>? = null
            while (current != null) {
              if (current is SemanticsModifierNode) {
                found = current
                break@outer
              }
              if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                var delegate: ModifierNode? = current.delegate
                var count = 0
                while (delegate != null) {
                  if ((delegate.kindSet and 8) != 0) {
                    if (++count == 1) {
                      current = delegate
                    } else {
                      if (stack == null) {
                        stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                      }
                      if (current != null) {
                        stack.add(current)
                        current = null
                      }
                      stack.add(delegate)
                    }
                  }
                  delegate = delegate.child
                }
                if (count == 1) {
                  continue
                }
              }
              current = DelegatableNodes.pop(stack)
            }
          }
          if ((head.aggregateChildKindSet and 8) == 0) {
            break
          }
          head = head.child
        }
      }
      val node = found!!.node
      // Uses the collapsed configuration, or a new empty one when it is null.
      val configuration = layoutNode.collapsedSemantics
      return SemanticsNode(node, mergingEnabled, layoutNode, configuration ?: SemanticsConfiguration())
    }

    @JvmStatic
    fun adjustToBoundaries(layout: B1_2, boundaryFunction: BoundaryFunction): Selection {
      // The crossed flag comes from the layout's cross status. Both anchors are snapped with it,
      // and it is kept in the returned selection.
      val crossed = layout.c() == CrossStatus.CROSSED
      val info = layout.d as SelectableInfo
      return Selection(
        anchorOnBoundary(info, crossed, true, boundaryFunction),
        anchorOnBoundary(info, crossed, false, boundaryFunction),
        crossed
      )
    }

    @JvmStatic
    fun createPluginHost(context: Context): PluginHost {
      // A new host is built on each call, with BasePlugin registered before ExtraPlugin.
      val host = PluginHost(context)
      host.plugins.add(BasePlugin())
      host.plugins.add(ExtraPlugin())
      return host
    }

    @JvmStatic
    fun updateSelectionBoundary(layout: B1_2, info: SelectableInfo, previousAnchor: AnchorInfo): AnchorInfo {
      val isStartHandle = layout.b
      val rawEnd = info.rawEndHandleOffset
      val rawStart = info.rawStartHandleOffset
      // isStartHandle decides which raw offset is the one moving and which is the fixed other
      // offset.
      val currentOffset = if (isStartHandle) rawStart else rawEnd
      val mode = LazyThreadSafetyMode.NONE
      // The current line and the word-snapped anchor are computed lazily and at most once, so
      // paths that return early skip these layout queries.
      val currentLine = lazy(mode) {
        (info.textLayoutResult as TextLayoutResult).multiParagraph.getLineForOffset(currentOffset)
      }
      val otherOffset = if (isStartHandle) rawEnd else rawStart
      val snappedAnchor = lazy(mode) {
        info.snapToWordBoundary(currentLine.value, currentOffset, otherOffset, layout)
      }
      // An anchor whose selectable id is not 1 is snapped to a word boundary straight away.
      if (1L != previousAnchor.selectableId) {
        return snappedAnchor.value
      }
      val previousOffset = info.rawPreviousHandleOffset
      // An unchanged offset keeps the previous anchor.
      if (currentOffset == previousOffset) {
        return previousAnchor
      }
      val textLayoutResult = info.textLayoutResult as TextLayoutResult
      val previousLine = textLayoutResult.multiParagraph.getLineForOffset(previousOffset)
      // Moving onto another line also snaps to a word boundary.
      if (currentLine.value != previousLine) {
        return snappedAnchor.value
      }
      val anchorOffset = previousAnchor.offset
      val wordBoundary = textLayoutResult.getWordBoundary(anchorOffset).packedValue
      // Start before end is NOT_CROSSED, start after end is CROSSED, and equal offsets are
      // COLLAPSED.
      val crossStatus = if (rawStart < rawEnd) {
        CrossStatus.NOT_CROSSED
      } else if (rawStart > rawEnd) {
        CrossStatus.CROSSED
      } else {
        CrossStatus.COLLAPSED
      }
      // Expanding means moving away from the other handle: an uncrossed start handle moves to a
      // smaller offset, an uncrossed end handle to a larger one, and crossing reverses both.
      // Example: uncrossed end handle, previous 10, current 12, so expanding is true.
      val expanding = if (isStartHandle xor (crossStatus == CrossStatus.CROSSED)) {
        currentOffset < previousOffset
      } else {
        currentOffset > previousOffset
      }
      // When expanding, or when there is no previous offset, the handle snaps only if the previous
      // anchor already sat on its word's start or end; otherwise it anchors at the raw offset.
      // Shrinking always anchors at the raw offset, so a selection can end mid-word.
      if (previousOffset == -1 || currentOffset != previousOffset && expanding) {
        // The word boundary is packed with the start in the high 32 bits and the end in the low 32
        // bits.
        if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
          return info.anchorForOffset(currentOffset)
        }
        return snappedAnchor.value
      }
      return info.anchorForOffset(currentOffset)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun addToScopeMap(map: MutableScatterMap<Any, Any>, key: Any, scope: Any) {
      // A negative index means the key is absent; its bitwise inverse is the free slot. Example:
      // -6 inverts to slot 5.
      val index = map.findInsertIndex(key)
      val inserting = index < 0
      // Stores a single scope directly and switches to a MutableScatterSet only when a second
      // scope that is a different object arrives. Adding the same object again leaves the value
      // unchanged.
      val existing: Any? = if (inserting) null else map.values[index]
      var value: Any = scope
      if (existing != null) {
        if (existing is MutableScatterSet<*>) {
          (existing as MutableScatterSet<Any>).add(scope)
          value = existing
        } else if (existing !== scope) {
          val set = MutableScatterSet<Any>()
          set.add(existing)
          set.add(scope)
          value = set
        } else {
          value = existing
        }
      }
      if (inserting) {
        val insertionIndex = index.inv()
        // A new key writes both the key and the value into the inverted slot.
        map.keys[insertionIndex] = key
        map.values[insertionIndex] = value
        return
      }
      map.values[index] = value
    }

    @JvmStatic
    fun adjustOffset(value: Int, start: Int, end: Int, fromEnd: Boolean): Int {
      // An empty or inverted range gives 0 when fromEnd is true, and otherwise end - start, which
      // is 0 or negative.
      if (start >= end) {
        if (fromEnd) {
          return 0
        }
        return end - start
      }
      if (if (!fromEnd) start <= value else end - start > value) {
        if (!fromEnd) {
          // Example: start 2, end 10, fromEnd false, value 5 returns 3.
          return value - start
        }
      } else {
        if (if (fromEnd) start > value else end - start <= value) {
          if (!fromEnd) {
            return 0
          }
          return end - start
        }
        if (fromEnd) {
          return value - start
        }
      }
      return value
    }

    @JvmStatic
    fun anchorOnBoundary(
      info: SelectableInfo,
      crossed: Boolean,
      isStart: Boolean,
      boundaryFunction: BoundaryFunction
    ): AnchorInfo {
      // The boundary function returns a packed range, with the start in the high 32 bits and the
      // end in the low 32 bits.
      val range = boundaryFunction.getBoundary(info, if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset)
      // An uncrossed start handle takes the high half (the start) and an uncrossed end handle
      // takes the low half (the end); crossing swaps them. Example: for a range packing 4 and 9,
      // the uncrossed start anchors at 4 and the end at 9.
      val offset = if (crossed xor isStart) range shr 32 else range and 0xffffffffL
      return info.anchorForOffset(offset.toInt())
    }

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
      // Writes count question marks separated by commas, so 3 gives "?,?,?". A zero or negative
      // count appends nothing.
      for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) {
          builder.append(",")
        }
      }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun asListenableFuture(deferred: Deferred<*>): SafeFuture {
      // Links the completer and the future both ways before the handler is attached. The tag holds
      // the resolver class until the handler is registered, then a readable label.
      val completer = Completer()
      completer.cancellationFloor = ResolvableFuture()
      val future = SafeFuture(completer)
      completer.future = future
      completer.tag = DeferredFutureResolver::class.java
      try {
        // A failure or cancellation reaches the completer as its cause through setException.
        // getCompleted runs only when the cause is null, when the value is available.
        deferred.invokeOnCompletion { cause ->
          if (cause != null) {
            completer.setException(cause)
          } else {
            completer.set(deferred.getCompleted())
          }
        }
        completer.tag = "Deferred.asListenableFuture"
        return future
      } catch (e: Exception) {
        // If attaching the handler throws, the exception is set on the future's delegate and the
        // future is still returned.
        future.delegate.setException(e)
        return future
      }
    }

    @JvmStatic
    fun <E> finishSetBuilder(builder: SetBuilder<E>): Set<E> {
      // Seals the builder with build. When it is not empty the builder itself is returned as the
      // set; otherwise the shared empty set is returned.
      val backing = builder
      backing.build()
      if (backing.size > 0) {
        return builder
      }
      return emptySet()
    }

    @JvmStatic
    fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
      // A null handler gives null instead of a proxy.
      if (handler == null) {
        return null
      }
      // The proxy implements only the given type, which must be an interface, and is defined in
      // this class's loader; every call goes to the handler.
      return type.cast(Proxy.newProxyInstance(AppUtils::class.java.classLoader, arrayOf<Class<*>>(type), handler))
    }

    @JvmStatic
    fun anchorWithOffset(anchor: AnchorInfo, info: SelectableInfo, offset: Int): AnchorInfo {
      // Keeps the anchor's selectable id but takes the bidi direction at the new offset from the
      // text layout.
      val direction = (info.textLayoutResult as TextLayoutResult).getBidiRunDirection(offset)
      val selectableId = anchor.selectableId
      return AnchorInfo(direction, offset, selectableId)
    }

    @JvmStatic
    fun newScopeMap(): MutableScatterMap<Any, Any> {
      // A new empty map for use with addToScopeMap and the two removal helpers.
      return MutableScatterMap()
    }

    /** Before API 28, routes the key event to a view that captured its key code, if any. */
    @JvmStatic
    fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
      if (Build.VERSION.SDK_INT < 28) {
        // The manager is created when missing and stored as a tag on the view, so its state lasts
        // across events for that view.
        var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager?
        var capturedView: Reference<*>? = null
        if (manager == null) {
          manager = UnhandledKeyEventManager()
          manager.viewsContainingListeners = null
          manager.capturedKeys = null
          manager.lastDispatchedPreViewKeyEvent = null
          view.setTag(R.id.tag_unhandled_key_event_manager, manager)
        }
        val lastEvent = manager.lastDispatchedPreViewKeyEvent
        // Each event object is handled once, and a repeat dispatch of the same object returns
        // false. The weak reference does not keep the event alive.
        if (lastEvent == null || lastEvent.get() !== event) {
          manager.lastDispatchedPreViewKeyEvent = WeakReference(event)
          if (manager.capturedKeys == null) {
            manager.capturedKeys = SparseArray()
          }
          val capturedKeys = manager.capturedKeys!!
          // On key up the captured view is removed from the map, so the capture ends with the
          // release; other actions only look it up.
          if (event.action == KeyEvent.ACTION_UP) {
            val index = capturedKeys.indexOfKey(event.keyCode)
            if (index >= 0) {
              capturedView = capturedKeys.valueAt(index)
              capturedKeys.removeAt(index)
            }
          }
          if (capturedView == null) {
            capturedView = capturedKeys.get(event.keyCode)
          }
          if (capturedView != null) {
            val target = capturedView.get() as View?
            if (target != null && target.isAttachedToWindow) {
              val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
              if (listeners != null) {
                val lastIndex = listeners.size - 1
                if (lastIndex >= 0) {
                  listeners[lastIndex]!!
                  // The stored listener can never be cast to a key listener in this build.
                  throw ClassCastException()
                }
              }
            }
            // Returns true whenever a captured reference exists for the key code, even when its
            // view has been collected or detached.
            return true
          }
        }
      }
      return false
    }

    /**
     * Dispatches a key event to a [Window.Callback] in a standard way.
     *
     * From [Build.VERSION_CODES.P] on, the event goes straight to the component. Before that,
     * activities and dialogs get the framework's usual dispatch, including the action bar menu
     * key and the dialog's key listener.
     *
     * @param localWindowState The component to dispatch to. This may be null.
     * @param originDelegateTo The view to offer unhandled events to. This may be null.
     * @param callback The window callback receiving the event.
     * @param event The key event.
     *
     * @return True if the event was handled, false otherwise
     */
    @JvmStatic
    fun dispatchKeyEventCompat(
      localWindowState: KeyEventDispatchComponent?,

      originDelegateTo: View?,

      callback: Window.Callback,
      event: KeyEvent
    ): Boolean {
      // With a null component nothing is dispatched and the result is false.
      if (localWindowState != null) {
        // API 28 and later hand the event straight to the component; older versions rebuild the
        // dispatch order step by step.
        if (Build.VERSION.SDK_INT >= 28) {
          return localWindowState.superDispatchKeyEvent(event)
        }

        // Activity order: the user-interaction hook, the menu key via the action bar, the window,
        // unhandled-key listeners on the decor, and finally the activity's own key callbacks.
        if (callback is Activity) {
          val activity = callback
          activity.onUserInteraction()

          val window = activity.window
          if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar = activity.actionBar
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
              // The lookup flag is set even when the method is missing, so later menu key presses
              // do not retry it.
              if (!menuKeyLookupDone) {
                try {
                  onMenuKeyEventMethod = actionBar.javaClass.getMethod(
                    "onMenuKeyEvent", KeyEvent::class.java
                  )
                } catch (ignored: NoSuchMethodException) {
                }
                menuKeyLookupDone = true
              }
              try {
                val menuKeyEventMethod = onMenuKeyEventMethod
                // The result is null when the method was not found; a null or false result
                // continues to the window.
                val result = menuKeyEventMethod?.invoke(actionBar, event) as Boolean?
                if (result != null && result) {
                  return true
                }
              } catch (ignored: IllegalAccessException) {
              } catch (ignored: InvocationTargetException) {
              }
            }
          }

          if (window.superDispatchKeyEvent(event)) {
            return true
          }

          val decor = window.decorView
          if (ViewCompatSupport.dispatchUnhandledKeyEventBeforeCallback(decor, event)) {
            return true
          }

          // KeyEvent.dispatch calls the activity's onKeyDown or onKeyUp and tracks long presses
          // with the decor's dispatcher state.
          return event.dispatch(activity, decor?.keyDispatcherState, activity)
        } else if (callback is Dialog) {
          val dialog = callback

          // Dialog order: the reflected key listener, the window, unhandled-key listeners on the
          // decor, and then the dialog's own key callbacks.
          if (!dialogKeyListenerLookupDone) {
            try {
              dialogOnKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
              dialogOnKeyListenerField!!.isAccessible = true
            } catch (ignored: NoSuchFieldException) {
            }
            dialogKeyListenerLookupDone = true
          }
          var listener: DialogInterface.OnKeyListener? = null
          try {
            listener = if (dialogOnKeyListenerField != null)
              // An IllegalAccessException leaves the listener null, and dispatch continues with
              // the window.
              dialogOnKeyListenerField!!.get(dialog) as DialogInterface.OnKeyListener?
            else null
          } catch (ignored: IllegalAccessException) {
          }
          if (listener != null && listener.onKey(dialog, event.keyCode, event)) {
            return true
          }

          // Throws if the dialog has no window.
          val window: Window = dialog.window!!
          if (window.superDispatchKeyEvent(event)) {
            return true
          }

          val decor = window.decorView
          if (ViewCompatSupport.dispatchUnhandledKeyEventBeforeCallback(decor, event)) {
            return true
          }

          return event.dispatch(dialog, decor?.keyDispatcherState, dialog)
        } else {
          // Other components: the event goes first to originDelegateTo's unhandled-key listeners
          // when that view is given, then to the component.
          if (originDelegateTo != null && ViewCompatSupport.dispatchUnhandledKeyEventBeforeCallback(originDelegateTo, event) ||
            localWindowState.superDispatchKeyEvent(event)
          ) {
            return true
          }
        }
      }

      return false
    }

    /** Parses a saved location, falling back to a default location for empty or bad input. */
    @JvmStatic
    fun parseSavedLocation(json: String?): SavedLocation {
      val gson = com.google.gson.j()
      try {
        // Null, blank or unparsable input all give the same fixed default location. A null parse
        // result fails the cast and also falls through to that default.
        if (json != null && !json.isBlank()) {
          return gson.b(SavedLocation::class.java, json) as SavedLocation
        }
        return SavedLocation("Palma", 39.580765, 2.6149261, false, 24)
      } catch (e: Exception) {
        return SavedLocation("Palma", 39.580765, 2.6149261, false, 24)
      }
    }

    @JvmStatic
    fun getDrawableCompat(context: Context, resId: Int): Drawable? {
      // Delegates to the shared ResourceManager instance, and the result may be null.
      return ResourceManager.get().getDrawable(context, resId)
    }

    /** Viewport size along the list's scroll axis, unpacked from the packed width and height. */
    @JvmStatic
    fun mainAxisViewportSize(layoutInfo: LazyListLayoutInfo): Int {
      // Width is in the high 32 bits and height in the low 32 bits. Vertical lists take the height
      // and horizontal lists the width. Example: 1080 by 1920 gives 1920 for a vertical list.
      return (if (layoutInfo.orientation == Orientation.Vertical) {
        layoutInfo.viewportSize() and 0xffffffffL
      } else {
        layoutInfo.viewportSize() shr 32
      }).toInt()
    }
  }
}
