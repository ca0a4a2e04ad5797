/*
 * Draws one of two overlay contents chosen by kind, with owner cast to the type that branch needs.
 * Kind 0 draws a small busy-spinner slot driven by a boolean state. Every other kind draws the
 * joystick's drag handle, sized by the max speed combined from the speed repository and a
 * preference. An owner of the wrong type for the chosen kind throws ClassCastException.
 */
package app.favorites.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.map.MapActionLambda
import app.travel.TravelModeLambda
import app.ui.favorites.DragHandle
import com.zalnorio.fakegps.features.service_joystick_overlaps.presentation.OverlapsJoystickService
import kotlinx.coroutines.flow.combine
import map.model.MaxSpeed

internal class OverlayContentRenderer(
    private val kind: Int,
    private val owner: Any
) : @Composable () -> Unit
{
    @Composable
    override operator fun invoke() {
        when (kind) {

            0 -> {

                @Suppress("UNCHECKED_CAST")
                val showBusyLoader = owner as MutableState<Boolean>

                // The box keeps its 30 dp height even when the spinner is hidden, so the
                // surrounding layout does not shift as the flag toggles.
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .padding(end = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    if (showBusyLoader.value) {
                        CircularProgressIndicator(
                            modifier = androidx.compose.foundation.layout.a_2.d(Modifier.fillMaxWidth()),
                            strokeWidth = 2.dp,
                            strokeCap = StrokeCap.Round
                        )
                    }
                }
            }

            else
            -> {

                val mainWindowController =
                    owner as OverlapsJoystickService

                val useCase =
                    mainWindowController.getMaxSpeedJoystickUseCase

                // Stored speed combined with the joystick max speed preference
                val speedFlow =
                    combine(
                        useCase.speedRepository.maxSpeed,
                        useCase.preferences.observe("pref_joystick_max_speed"),
                        TravelModeLambda(3, null, 1)
                    )

                // Collection follows the lifecycle; until the combined flow emits, MaxSpeed.Walk
                // supplies the speed.
                val speedState =
                    speedFlow.collectAsStateWithLifecycle(MaxSpeed.Walk)

                // Dragging is re-enabled on every composition of this branch, and a null
                // dragController is skipped.
                mainWindowController.dragController?.enabled = true

                // Remembered per service instance, so the same handler object is passed to
                // DragHandle across recompositions.
                val dragDragHandle =
                    remember(mainWindowController) {
                        MapActionLambda(mainWindowController, 9)
                    }

                DragHandle(
                    160.dp,
                    0.dp,
                    speedState.value.speed,
                    dragDragHandle
                )
            }
        }

    }
}
