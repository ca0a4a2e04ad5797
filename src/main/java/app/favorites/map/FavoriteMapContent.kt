/*
 * Builds the favorites map screen inside a box with known constraints: one column stacks a rounded
 * map card capped at a third of the box height, the location controls filling the space left over,
 * and a full-width navigation bar. Every value comes from the MockScreenState and callbacks given
 * to the constructor, read afresh on each composition. Three callback objects are kept in
 * remembered slots and rebuilt only when the values they wrap change, so the children receive the
 * same instances across recompositions.
 */
package app.favorites.map

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.controls.LocationControls
import app.mocklocation.CallbackWrapper
import app.mocklocation.MockScreenState
import app.navigation.NavigationScaffold
import app.status.ActiveStatus
import app.ui.shared.AppUtils
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.functions.Function3
import map.model.MockType

@Suppress("UNCHECKED_CAST")
class FavoriteMapContent(
    val mapState: MockScreenState,
    val onSelect: (Any?) -> Unit,
    val isEnabled: Boolean,
    val isExpanded: Boolean,
    val onClick: (LatLng) -> Unit,
    val onLongClick: (LatLng) -> Unit,
    val context: Context,
    val onDismiss: () -> Unit,
    val isLoading: Boolean
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override operator fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 6 are zero the caller did not know whether the scope changed, so the composer
        // compares it itself: 4 marks it different and 2 marks it the same.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when dirty masked by 0x13 equals 18 and the composer allows
        // skipping; e.g. dirty 18 skips, while 19 or 20 recompose.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val maxHeight = scope.maxHeight
            val columnModifier = Modifier.fillMaxSize().animateContentSize()

            // Column node holding the map card, the location controls and the navigation bar
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            // Column node emission: the key hash, locals and materialized modifier are captured
            // first, a node is created on first insertion and reused later, and everything emitted
            // before the closing endNode becomes a child; the key hash is applied only when
            // inserting or when it differs from the remembered one.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            val state = mapState
            val settings = state.settings
            // The card keeps 8dp insets on start, top and end, and its height is capped at a third
            // of the box, so a 900dp box allows at most 300dp. The shadow comes before the clip,
            // so the clip does not cut it off.
            val cardModifier = Modifier.fillMaxWidth(1.0f)
                .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                .shadow(2.dp, RoundedCornerShape(20.dp))
                .heightIn(max = maxHeight / 3)
                .clip(RoundedCornerShape(20.dp))
                .background(composer.consume(LocalColorScheme).background, RectangleShape)

            // The layout callback is remembered and rebuilt only when onSelect changes;
            // CallbackWrapper receives onSelect with tag 11.
            composer.startReplaceGroup(1676393886)
            val positionCallback = onSelect
            val callbackChanged = composer.changed(positionCallback)
            var layoutCallback = composer.rememberedValue()
            if (callbackChanged || layoutCallback === Composer.Empty) {
                layoutCallback = CallbackWrapper(positionCallback, 11)
                composer.updateRememberedValue(layoutCallback)
            }
            composer.endReplaceGroup()
            val mapModifier = cardModifier.onGloballyPositioned(layoutCallback as (LayoutCoordinates) -> Unit)

            // The trailing 0 gives MapContent no changed information, so it compares its own
            // arguments.
            AppUtils.MapContent(
                isEnabled,
                isExpanded,
                settings,
                state.joystickSetting,
                state.speed,
                state.mockConfig,
                state.maxSpeed,
                onClick,
                onLongClick,
                mapModifier,
                composer,
                0
            )

            val locations = state.settings.locations
            // The non-short-circuit or runs every check on each pass, so the composer reads its
            // slots in the same order every time; with || an early true would skip the later
            // checks.
            composer.startReplaceGroup(1676403391)
            val actionChanged = composer.changedInstance(state) or composer.changedInstance(context) or
                composer.changed(onClick) or composer.changed(onDismiss)
            var controlAction = composer.rememberedValue()
            if (actionChanged || controlAction === Composer.Empty) {
                val action = MockControlAction(state, context, onClick, onDismiss, 1)
                composer.updateRememberedValue(action)
                controlAction = action
            }
            composer.endReplaceGroup()

            // The joystick is only offered while mocking is active in joystick mode
            val showJoystick = if (state.status == ActiveStatus) {
                state.mockType == MockType.Joystick
            } else {
                false
            }
            // The weight must be positive. With 1.0 and fill set to true, the controls take all
            // the height the card and the bar leave.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weightModifier = LayoutWeightElement(1.0f, true)
            LocationControls(
                locations,
                state.controlState,
                controlAction as () -> Unit,
                showJoystick,
                onClick,
                onLongClick,
                weightModifier,
                composer,
                0
            )

            // This uses the same remember pattern, keyed only on onClick, which is wrapped with
            // tag 12 for the navigation bar.
            composer.startReplaceGroup(1676439567)
            val navChanged = composer.changed(onClick)
            var navCallback = composer.rememberedValue()
            if (navChanged || navCallback === Composer.Empty) {
                navCallback = CallbackWrapper(onClick, 12)
                composer.updateRememberedValue(navCallback)
            }
            composer.endReplaceGroup()
            val navModifier = Modifier.fillMaxWidth(1.0f)
            NavigationScaffold(
                isLoading,
                state.status,
                navCallback as (Any?) -> Unit,
                navModifier,
                composer,
                3072
            )
            // This closes the column opened before the map card, so the card, the controls and the
            // bar must all be emitted before it.
            composer.endNode()
        }
    }
}
