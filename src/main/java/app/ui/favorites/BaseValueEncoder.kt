package app.ui.favorites

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.favorites.ScreenContentLambda
import app.favorites.ScreenLambda
import app.compose.SheetContentLambda
import composable.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope
import map.model.FavoriteModel
import androidx.compose.ui.graphics.vector.ImageVector
import app.dialog.ComposeFunctionInvoker
import app.dialog.StandardDialog
import app.task.call
import com.google.android.gms.internal.measurement.asBlock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.location.MockLocation
import app.mocklocation.EventAdapter
import app.mocklocation.OnChangeCircleMaxSpeed
import app.ui.map.AngleUpdateCoroutine
import app.ui.map.DotCanvasDrawer
import app.ui.map.JoystickPointerHandler
import app.ui.map.ParamsContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import app.ui.util.AppUtils
import com.zalnorio.fakegps.R
import map.model.CircleRadius
import map.model.MaxSpeed
import navigation.RouteArgs
import com.google.android.gms.internal.measurement.u1_2

/** An R8-merged holder of the app's helpers and of the favourites' composables. */
object BaseValueEncoder {
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** The check mark icon. */
    @JvmStatic
    val checkIcon: ImageVector get() = Icons.Default.Check

    /** The delete-favourite dialog: cancel, delete (lowered; it restarts through [ComposeFunctionInvoker]). */
    @JvmStatic
    fun DeleteFavoriteDialog(onCancel: Function0<Unit>, onDelete: Function0<Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1125580129)
        restart.call { StandardDialog(onCancel, onDelete, 3) }
        restart.endRestartGroup()?.updateScope(ComposeFunctionInvoker(onCancel, onDelete, changed, 0).asBlock())
    }

    /** The favourites' bottom sheet (lowered; it restarts through [ScreenContentLambda]); its list is [FavoritesSection]. */
    @JvmStatic
    fun FavoritesScreen(
        sheetState: SheetState, favorites: List<*>, showOnMap: Boolean, onSelect: Function1<Any?, Unit>, onPremium: Function0<Unit>,
        onShowOnMapChange: Function1<Any?, Unit>, onDelete: Function1<Any?, Unit>, onClose: Function0<Unit>, composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1731540387)
        restart.call {
            // The sheet's column is SheetContentLambda 0's.
            val list = ComposableLambda(-1091468430, ScreenLambda(favorites, showOnMap, onSelect, onPremium, onShowOnMapChange, onDelete), true)
            ModalBottomSheet(onClose, sheetState = sheetState, content = SheetContentLambda(list, 0) as @Composable ColumnScope.() -> Unit)
        }
        restart.endRestartGroup()?.updateScope(
            ScreenContentLambda(sheetState, favorites, showOnMap, onSelect, onPremium, onShowOnMapChange, onDelete, onClose, changed).asBlock(),
        )
    }

    /** The favourites' list with its show-on-map switch and premium offer ([inSheet]: in the bottom sheet). */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun FavoritesSection(
        favorites: List<*>, inSheet: Boolean, showOnMap: Boolean, onSelect: Function1<Any?, Unit>, onPremium: Function0<Unit>,
        onShowOnMapChange: Function1<Any?, Unit>, onDelete: Function1<Any?, Unit>,
    ) = FavoritesList(favorites as List<FavoriteModel>, inSheet, showOnMap, onSelect, onPremium, onShowOnMapChange, onDelete)

    /** A favourite's row: its name, the delete button. */
    @Composable
    @JvmStatic
    fun FavoriteRow(title: String, onClick: Function0<Unit>, onDelete: Function0<Unit>) = app.ui.favorites.FavoriteRow(title, onClick, onDelete)

    /**
     * The circle tab's controls: the radius, and the highest speed of the walk around it (every
     * speed but walking needs premium: a free user is taken to the paywall).
     */
    @Composable
    @JvmStatic
    fun SpeedSettings(
        useMiles: Boolean, isPremium: Boolean, radius: CircleRadius, maxSpeed: MaxSpeed, onEvent: (Any?) -> Unit,
        modifier: Modifier,
    ) {
        Column(modifier) {
            AppUtils.CategoryChoiceSection(
                isPremium, stringResource(R.string.map_circle_radius), radius, CircleRadius.entries,
                { EventAdapter(onEvent, 9).invoke(it) }, useMiles, Modifier,
            )
            u1_2.l(maxSpeed, isPremium, paywall(onEvent, "Circle Speed"), useMiles, ::OnChangeCircleMaxSpeed, onEvent, Modifier, currentComposer, 0)
        }
    }

    /** The paywall from [origin], for a free user who picks a premium speed ([u1_2.l]). */
    @JvmStatic
    fun paywall(onEvent: (Any?) -> Unit, origin: String): () -> Unit = { onEvent(RouteArgs.fill("paywall/{origin}", "origin", origin)) }

    /**
     * The joystick pad of [SpeedGauge] within [modifier] ([Modifier] when bit 32 of [defaults] is
     * set), its edge a ring [strokeWidth] dp wide (lowered; it restarts through [ParamsContent]).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun SpeedGauge(
        radius: Float, width: Float, strokeWidth: Float, value: Double, onValueChange: Function1<*, *>, modifier: Modifier?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val restart = composer.startRestartGroup(-418067312)
        val padModifier = if ((defaults and 32) != 0 || modifier == null) Modifier else modifier
        restart.call {
            Box(padModifier.border(strokeWidth.dp, MaterialTheme.colorScheme.primary, CircleShape)) {
                SpeedGauge(radius, width, value, onValueChange as (MockLocation?) -> Unit)
            }
        }
        restart.endRestartGroup()?.updateScope(ParamsContent(radius, width, strokeWidth, value, onValueChange, padModifier, changed, defaults).asBlock())
    }

    /**
     * The joystick: a pad of [radius] dp whose knob ([width] dp) sends its direction and
     * deflection to [onValueChange] while it is dragged, and nothing once released.
     */
    @Composable
    @JvmStatic
    fun SpeedGauge(radius: Float, width: Float, value: Double, onValueChange: (MockLocation?) -> Unit) {
        val density = LocalDensity.current
        val centre = with(density) { radius.dp.toPx() }
        val originX = remember { mutableFloatStateOf(centre) }
        val originY = remember { mutableFloatStateOf(centre) }
        val length = remember { mutableFloatStateOf(0f) }
        val angle = remember { mutableFloatStateOf(0f) }
        val knobX = remember { mutableFloatStateOf(0f) }
        val knobY = remember { mutableFloatStateOf(0f) }
        val knobCentre = remember { mutableStateOf(Offset(centre, centre)) }
        val description = stringResource(R.string.map_joystick_pad)
        LaunchedEffect(knobX.floatValue, knobY.floatValue) {
            AngleUpdateCoroutine(centre, centre, density, centre, onValueChange, value, knobX, knobY, width, knobCentre)(this)
        }
        Canvas(
            Modifier.size((radius * 2).dp).semantics { contentDescription = description }.pointerInput(
                Unit,
                JoystickPointerHandler(centre, centre, centre, originX, originY, length, angle, knobX, knobY),
            ).padding((width / 2).dp), // the knob's position is its top left corner in the pad, so the canvas is inset by half a knob
            onDraw = DotCanvasDrawer(width / 2, knobCentre),
        )
    }
}
