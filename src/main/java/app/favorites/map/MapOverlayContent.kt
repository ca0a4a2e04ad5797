/*
 * Draws only the map card for a box with known constraints: it spans the width, may grow to the
 * box's full height and has a rounded, shadowed background. It skips when the scope is unchanged,
 * remembers a layout callback wrapping onLongClick, and forwards the state's settings, joystick
 * setting, speeds and mock configuration to AppUtils.MapContent.
 */
package app.favorites.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.mocklocation.CallbackWrapper
import app.mocklocation.MockScreenState
import app.ui.shared.AppUtils
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.functions.Function3

@Suppress("UNCHECKED_CAST")
class MapOverlayContent(
    val isEnabled: Boolean,
    val isExpanded: Boolean,
    val mapState: MockScreenState,
    val onSelect: (LatLng) -> Unit,
    val onClick: (LatLng) -> Unit,
    val onLongClick: (LatLng) -> Unit
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override operator fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Recomposition is skipped only when dirty masked by 0x13 is 18, meaning the scope was
        // reported the same, and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val maxHeight = scope.maxHeight
            val state = mapState
            val settings = state.settings
            // This card has no insets, and its cap is the whole box height, so in a 600dp box it
            // may be 600dp tall.
            val sizedModifier = Modifier.fillMaxWidth(1.0f).heightIn(max = maxHeight)
            val cardModifier = sizedModifier
                .shadow(2.dp, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .background(composer.consume(LocalColorScheme).background, RectangleShape)

            // onLongClick, not onSelect, is wrapped here with tag 13 and gets the card's
            // coordinates after layout. The wrapper is rebuilt only when onLongClick changes.
            composer.startReplaceGroup(491769451)
            val positionCallback = onLongClick
            val callbackChanged = composer.changed(positionCallback)
            var layoutCallback = composer.rememberedValue()
            if (callbackChanged || layoutCallback === Composer.Empty) {
                layoutCallback = CallbackWrapper(positionCallback, 13)
                composer.updateRememberedValue(layoutCallback)
            }
            composer.endReplaceGroup()
            val modifier = cardModifier.onGloballyPositioned(layoutCallback as (LayoutCoordinates) -> Unit)

            // onSelect and onClick are passed, in that order, as the map's two tap handlers.
            AppUtils.MapContent(
                isEnabled,
                isExpanded,
                settings,
                state.joystickSetting,
                state.speed,
                state.mockConfig,
                state.maxSpeed,
                onSelect,
                onClick,
                modifier,
                composer,
                0
            )
        }
    }
}
