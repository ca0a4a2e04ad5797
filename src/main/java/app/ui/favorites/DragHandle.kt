package app.ui.favorites

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.location.MockLocation

/** The overlay's joystick: a pad [size] wide within [padding], that sends its readings to [onReading]. */
@Composable
fun DragHandle(size: Dp, padding: Dp, speed: Double, onReading: (MockLocation?) -> Any?) =
    Box(Modifier.padding(padding)) { BaseValueEncoder.SpeedGauge(size.value / 2, 32f, speed) { onReading(it) } }
