package app.ui.favorites

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.location.MockLocation

/**
 * The overlay's joystick: a pad [size] wide within [padding], ringed, that sends its readings to
 * [onReading] (the pad with a ring and a modifier, [BaseValueEncoder.SpeedGauge]).
 */
@Composable
fun DragHandle(size: Dp, padding: Dp, speed: Double, onReading: (MockLocation?) -> Any?) =
    BaseValueEncoder.SpeedGauge(size.value / 2, 32f, 2f, speed, onReading, Modifier.padding(padding), currentComposer, 0, 0)
