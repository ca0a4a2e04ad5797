/*
 * Runs one of many small actions, chosen by a case number, on two captured values whose types
 * depend on that case. Each branch casts target and arg on entry, so a pair that does not match
 * its case throws ClassCastException when invoked. Most branches return Unit or the result of a
 * callback. Cases 11, 14, 15 and 16 return a built descriptor, a storage or a name map.
 */
package app.mocklocation

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.map.CollectionUtils2
import app.map.MapActionLambda
import app.ui.map.TimestampHolder
import app.ui.shared.AppUtils
import com.revenuecat.purchases.Package
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import map.model.AddressModel
import map.model.LoadingStatus
import map.model.MockLocation
import paywall.ManagementUrlResult
import paywall.OnSelectedPackage
import paywall.PaywallAction
import paywall.PaywallState

/**
 * caseIndex is fixed at construction, so each instance always runs the same branch.
 */
class DispatchAction(@JvmField val caseIndex: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val onApplySelectFavorite = target as (OnApplySelect) -> Unit
            val a = arg as AddressModel
            onApplySelectFavorite(OnApplySelect(a.localId))
        }
        1 -> {
            val state = target as TimestampHolder
            // The first call has no mark and always runs. The mark is reset only after the block
            // returns, so a block that throws leaves the previous mark and does not start a new
            // wait.
            val currentMark = state.valueTimeMark
            val elapsed = currentMark?.elapsedNow()
            // Calls closer together than 400 ms are ignored.
            if (elapsed == null || elapsed >= 400.milliseconds) {
                val block = arg as () -> Unit
                block()
                state.valueTimeMark = TimeSource.Monotonic.markNow()
            }
            Unit
        }
        2 -> {
            val onApplySelectLocation = target as (OnApplyCoordinates) -> Unit
            val location = arg as MockLocation
            onApplySelectLocation(OnApplyCoordinates(location.latitude, location.longitude))
        }
        3 -> {
            val context = target as Context
            val location = arg as MockLocation
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip text is latitude and longitude joined by a comma with no space, such as
                // 12.5,-3.25, under an empty label. Clipboard failures are only printed.
                val clip = ClipData.newPlainText("", "${location.latitude},${location.longitude}")
                clipboard.setPrimaryClip(clip)
            } catch (e: Exception) {
                println(e)
            }
        }
        4 -> {
            val state = target as PaywallState
            val context = arg as Context
            try {
                // A state that is not a ManagementUrlResult fails this cast, and the catch below
                // handles it along with launch errors. A null management URL falls back to a fixed
                // subscriptions page.
                val url = (state as ManagementUrlResult).managementUrl
                    ?: Uri.parse("https://play.google.com/store/account/subscriptions")
                val intent = Intent(Intent.ACTION_VIEW, url)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        5 -> {
            val onAction = target as (PaywallAction) -> Unit
            val pkg = arg as Package
            onAction(OnSelectedPackage(pkg))
        }
        6 -> {
            val context = target as Context
            val onDismiss = arg as () -> Unit
            try {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                // onDismiss runs only when startActivity returns without throwing, so a failed
                // launch leaves the dialog open.
                onDismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        7 -> {
            // Target is only type-checked, never cast. Any status other than Idle, including null,
            // dismisses.
            if (target !is LoadingStatus.Idle) {
                val onDismiss = arg as () -> Unit
                onDismiss()
            }
            Unit
        }
        8 -> {
            val holder = arg as app.task.Counter
            // The counter goes up by one before the callback runs, so the call is counted even if
            // the callback throws.
            holder.set(holder.get() + 1)
            (target as () -> Unit).invoke()
        }
        9 -> {
            (target as Job).cancel(null)
            val params = arg as app.route2.Holder
            params.container.removeView(params.view)
        }
        10 -> {
            val finished = target as Ref.BooleanRef
            // The BooleanRef makes this launch happen at most once. Later calls see true and
            // return Unit.
            if (!finished.element) {
                (arg as app.map.Owner).launch {  }
                finished.element = true
            }
            Unit
        }
        11 -> {
            val serializer = arg as app.util.ClassSerializer
            // Target names the descriptor, it takes no type parameters, and the serializer adds
            // its elements.
            app.util.Descriptors.build(
                target as String,
                app.util.ContainerKind.INSTANCE,
                arrayOf<app.util.Descriptor>()
            ) { serializer.describe(it) }
        }
        12 -> {
            val onDone = target as (app.route2.RouteAction) -> Unit
            val handler = arg as app.route2.RouteRequest
            onDone(app.route2.Route(handler))
        }
        13 -> {
            val onDone = target as (app.route2.RouteAction) -> Unit
            val handler = arg as app.route2.Mock
            onDone(app.route2.Selected(handler.id))
        }
        14 -> {
            val context = target as app.util.SerialContext
            // When the context has no descriptor, a new ArrayStorage named by arg gets one
            // non-optional element per value, in value order. The new storage is returned without
            // being saved into context.
            var storage = context.descriptor
            if (storage == null) {
                val values = context.values
                val created = app.util.ArrayStorage(arg as String, values.size)
                for (value in values) {
                    created.addElement(value.name, false)
                }
                storage = created
            }
            storage
        }
        15 -> {
            val context = arg as app.util.SerialContext
            // This matches case 11 except that the kind is EnumKind and the context adds the
            // elements.
            app.util.Descriptors.build(
                target as String,
                app.util.EnumKind.INSTANCE,
                arrayOf<app.util.Descriptor>()
            ) { context.describe(it) }
        }
        16 -> {
            // This builds a map from each alternative name to its element index. For example,
            // element 0 with names a and b and element 2 with name c give {a=0, b=0, c=2}. If
            // element 1 also listed a, a Failure would name both elements. With no names at all,
            // MapActionLambda.INSTANCE is returned instead of an empty map.
            val mapping = mutableMapOf<String, Int>()
            val list = arg as app.util.Collector
            val descriptor = target as app.util.Descriptor
            app.util.NameResolver.prepare(descriptor, list)
            for (i in 0 until descriptor.elementsCount()) {
                val accessTokenResponse = descriptor.elementAnnotations(i).filterIsInstance<app.util.Annotation>()
                val serialName = CollectionUtils2.elementOrNull(accessTokenResponse)?.names()
                if (serialName != null) {
                    for (name in serialName) {
                        // The kind word only shapes the error message.
                        val kind = if (descriptor.kind() == app.util.Kind.ENUM) "enum value" else "property"
                        if (mapping.containsKey(name)) {
                            val prev = mapping.getValue(name)
                            val error = "The suggested name '$name' for $kind ${descriptor.elementName(i)} is already one of the names for $kind ${descriptor.elementName(prev)} in $descriptor"
                            throw app.util.Failure(error)
                        }
                        mapping[name] = i
                    }
                }
            }
            if (mapping.isEmpty()) MapActionLambda.INSTANCE else mapping
        }
        17 -> {
            val hub = target as app.util.Hub
            val data = arg as BroadcastReceiver
            // The receiver is unregistered from the hub's context.
            hub.context.unregisterReceiver(data)
        }
        else -> {
            // Every case number not matched above, including negative ones, ends up here. The key
            // is made from the listener and the simple name of Handler, and the unregister result
            // is continued on the shared executor.
            val request = (target as app.util.Hub).client
            val simpleName = app.util.Handler::class.java.simpleName
            val listener = arg as app.util.Action
            val requestCode = AppUtils.createKey(listener, simpleName)
            request.unregister(requestCode, 2418).continueWith(app.util.Executors.EXECUTOR, app.util.Listeners.CONTINUATION)
            Unit
        }
    }
}
