package com.google.android.gms.internal.measurement

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import android.content.Context
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import app.ui.map.DelegatingAction
import app.ui.MultiLambda
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import navitem.NavItemSection
import androidx.compose.material3.SheetState
import app.ui.map.DelegatingContent
import dialogs.DialogSupport
import mockscreenui.mapTabs
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.route.ComposableLambdas
import g0.asContent
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalnorio.fakegps.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.route.BrideNiaState
import app.route.LocationUpdateEvent
import app.route.OptimisedRouteSwitch
import app.route.RouteEditorScreen
import app.route.RouteStops
import app.route.ScreenContentRenderer
import app.route.ScreenRenderer
import app.route2.RouteRequestButtons
import app.task.call
import app.favorites.ToggleLambda
import androidx.compose.ui.platform.LocalContext
import app.components.DialogStandard
import app.dialog.ServiceActiveContent
import app.navigation.screen
import navigation.BottomNavItem

/** Room's CoroutinesRoom.execute (a DAO's Callable on the database's executor), and the app's composables R8 merged under this name. */
object w1_2 {
    /** `rememberTextMeasurer()`. */
    @JvmStatic
    fun K(composer: Composer): androidx.compose.ui.text.TextMeasurer = composer.call { androidx.compose.ui.text.rememberTextMeasurer() }

    /** A result that a result registry keeps under [key], or null. */
    @JvmStatic
    fun E(bundle: android.os.Bundle, key: String): Any? =
        androidx.core.os.BundleCompat.getParcelable(bundle, key, androidx.activity.result.ActivityResult::class.java)

    /** A read; cancelling the coroutine cancels the query through [signal]. */
    @JvmStatic
    suspend fun z(database: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(database, false, signal, callable)

    /** CameraUpdateFactory.newCameraPosition: a camera update to [position]. */
    @JvmStatic
    fun H(position: com.google.android.gms.maps.model.CameraPosition) = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(position)

    /** CameraUpdateFactory.newLatLngBounds: a camera update that shows [bounds], [padding] pixels in from the edges. */
    @JvmStatic
    fun I(bounds: com.google.android.gms.maps.model.LatLngBounds, padding: Int) = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, padding)

    /** ContextCompat.checkSelfPermission: 0 when [permission] is granted. */
    @JvmStatic
    fun v(context: android.content.Context, permission: String): Int =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

    /** A write, run in a transaction. */
    @JvmStatic
    suspend fun A(database: RoomDatabase, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(database, true, callable)

    /** The route editor at route_classic_destination (lowered; it restarts through [ScreenRenderer]). */
    @JvmStatic
    fun l(state: BrideNiaState, onEvent: Function1<LocationUpdateEvent, Unit>, enabled: Boolean, onBack: Function0<Unit>, onNavigate: Function1<String, Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1179385452)
        restart.call { RouteEditorScreen(state, onEvent, enabled, onBack, onNavigate) }
        restart.endRestartGroup()?.updateScope(ScreenRenderer(state, onEvent, enabled, onBack, onNavigate, changed).asBlock())
    }

    /** The route editor's stops, map, optimisation and save. */
    @Composable
    @JvmStatic
    fun n(state: BrideNiaState, onEvent: (LocationUpdateEvent) -> Unit, onBack: () -> Unit, modifier: Modifier) = RouteStops(state, onEvent, onBack, modifier)

    /** The optimised route's switch (lowered; it restarts through [ScreenContentRenderer]). */
    @JvmStatic
    fun p(checked: Boolean, onCheckedChange: Function1<Boolean, Unit>, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1457719305)
        restart.call { OptimisedRouteSwitch(checked, onCheckedChange, modifier) }
        restart.endRestartGroup()?.updateScope(ScreenContentRenderer(checked, onCheckedChange, modifier, changed).asBlock())
    }

    /** The polyline import's confirm buttons: save (while [enabled]) and cancel (lowered; it restarts through [ToggleLambda] 0). */
    @JvmStatic
    fun c(enabled: Boolean, onConfirm: Function0<Unit>, onDismiss: Function0<Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1712413620)
        restart.call { RouteRequestButtons(enabled, onConfirm, onDismiss) }
        restart.endRestartGroup()?.updateScope(ToggleLambda(enabled, onConfirm, onDismiss, changed).asBlock())
    }

    /**
     * The settings sheet choosing the units, metric (false) or imperial (true), as [UnitSheets.UnitSheet]
     * calls it (lowered; it restarts through [DelegatingContent]'s last kind).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(sheetState: SheetState, isImperialUnit: Boolean, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-596474183)
        restart.call {
            DialogSupport.OptionsSheet(
                sheetState, onDismiss as () -> Unit, R.string.setting_unit,
                listOf(R.string.setting_unit_metric to false, R.string.setting_unit_imperial to true), isImperialUnit, onSelect as (Any?) -> Unit,
            )
        }
        restart.endRestartGroup()?.updateScope(DelegatingContent(isImperialUnit, sheetState, onSelect, onDismiss, changed, 3).asBlock())
    }

    /**
     * The map screen's tabs (lowered; it restarts through [DelegatingAction] 0): [selected] is the
     * shown mode's, a tap hands [onSelect] its mode.
     */
    @JvmStatic
    fun h(selected: BottomNavItem?, onSelect: ((BottomNavItem) -> Unit)?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1373527842)
        restart.call {
            NavigationBar {
                mapTabs.forEach { item -> NavItemSection.NavItemRow(item == selected, item, onSelect!!, Modifier.weight(1f), currentComposer, 0) }
            }
        }
        restart.endRestartGroup()?.updateScope(DelegatingAction(selected, 0, 0, onSelect).asBlock())
    }

    /**
     * Hands [content] the [context] (lowered; it restarts through [DelegatingAction] 4): written from
     * its parameters alone, as no file says what its content takes; no screen draws it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun g(context: Context?, content: Function3<Any?, Any?, Any?, Unit>?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(2083640385)
        content!!(context, restart, 0)
        restart.endRestartGroup()?.updateScope(DelegatingAction(context, 0, 4, content).asBlock())
    }

    /**
     * A search field with its return button: [text] with [hint] while empty, each edit to
     * [onValueChange]; the button runs [onClose].
     */
    @Composable
    @JvmStatic
    fun o(text: String, hint: String, onValueChange: (String) -> Unit, onClose: () -> Unit) =
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose, content = ComposableLambdas.composableThree.asContent<@Composable () -> Unit>())
            OutlinedTextField(
                value = text, onValueChange = onValueChange, placeholder = { Text(hint) }, singleLine = true,
                modifier = Modifier.weight(1f).padding(end = 16.dp),
            )
        }

    /** A row of two buttons within [modifier]: cancel ([onCancel]) and OK ([onConfirm]). */
    @Composable
    @JvmStatic
    fun q(onConfirm: () -> Unit, onCancel: () -> Unit, modifier: Modifier) = Row(modifier, horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onCancel) { Text(stringResource(R.string.route_cancel)) }
        TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) }
    }

    /** The dialog saying a mock already runs in another tab ([tab]) (lowered; it restarts through [MultiLambda] 2). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(tab: BottomNavItem, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1622853196)
        restart.call {
            DialogStandard(onDismiss as () -> Unit, null) { ServiceActiveContent(onDismiss, tab.screen, LocalContext.current) }
        }
        restart.endRestartGroup()?.updateScope(MultiLambda(tab, changed, 2, onDismiss).asBlock())
    }

    /**
     * The text of [textRes] with [args]' two values put in, within [modifier] (lowered; it restarts
     * through [MultiLambda] 3, which always passes a static modifier): written from its parameters
     * alone; no screen draws it.
     */
    @JvmStatic
    fun j(textRes: Int, args: Pair<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1536941337)
        restart.call {
            Text(stringResource(textRes, args.first ?: "", args.second ?: ""), modifier, color = MaterialTheme.colorScheme.onBackground)
        }
        restart.endRestartGroup()?.updateScope(MultiLambda(textRes, args, modifier, 0).asBlock())
    }
}

/** A lowered restart lambda as the block of its restart scope. */
@Suppress("UNCHECKED_CAST")
internal fun Function2<*, *, *>.asBlock() = this as (Composer, Int) -> Unit

