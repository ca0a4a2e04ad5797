/*
 * Turns the x and y state values into a joystick reading each time it runs. It first writes a
 * packed centre point into centerPosition, then builds the same point from the offsets alone and
 * measures the distance between the two, scaled and clamped to 0..1. If either state is nonzero it
 * derives an angle and passes a MockLocation to callback; otherwise callback gets null.
 * centerPosition is written before it is read back, so the distance uses the point stored in this
 * same run.
 */
package app.ui.map

import app.location.MockLocation
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.sqrt

class AngleUpdateCoroutine(
    val offsetX: Float,
    val offsetY: Float,
    val density: g1.c_2,
    val scale: Float,
    val callback: Function1<MockLocation?, Unit>,
    val defaultDistance: Double,
    val xState: Y.h0_2,
    val yState: Y.h0_2,
    val circleSize: Float,
    val centerPosition: Y.c0_2<q0.b_2>,
) : suspend (W9.D_2) -> Unit {
    override suspend fun invoke(p1: W9.D_2) {
        val currentX = xState.g() + offsetX
        val currentY = yState.g() + offsetY
        // Offsets are two float bit patterns packed into one Long: x in the high half, y in the low half.
        val currentPosition =
            (currentX.toRawBits().toLong() shl 32) or (currentY.toRawBits().toLong() and 0xffffffffL)
        // Both halves come from circleSize, so the x and y parts of the offset are equal.
        var halfX = density.X(circleSize) / 2f
        var halfY = density.X(circleSize) / 2f
        var offset = (halfX.toRawBits().toLong() shl 32) or (halfY.toRawBits().toLong() and 0xffffffffL)
        centerPosition.value = q0.b_2(q0.b_2.g(currentPosition, offset))
        // base repeats the centre construction from offsetX and offsetY without the state values;
        // the distance below compares it with the stored centre.
        val basePosition =
            (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        halfX = density.X(circleSize) / 2f
        halfY = density.X(circleSize) / 2f
        offset = (halfX.toRawBits().toLong() shl 32) or (halfY.toRawBits().toLong() and 0xffffffffL)
        val base = q0.b_2.g(basePosition, offset)
        // Unpacking mirrors the packing: the high 32 bits hold x and the low 32 bits hold y.
        val centerX = Float.fromBits((centerPosition.value.a shr 32).toInt())
        val baseX = Float.fromBits((base shr 32).toInt())
        val centerY = Float.fromBits((centerPosition.value.a and 0xffffffffL).toInt())
        val baseY = Float.fromBits((base and 0xffffffffL).toInt())
        val rawDistance = hypot((centerX - baseX).toDouble(), (centerY - baseY).toDouble()).toFloat()
        // For example, rawDistance 30 with scale 60 gives 0.5, while 90 gives 1.5, which is
        // clamped to 1.0.
        val distance = (rawDistance / this.scale).coerceIn(0.0f, 1.0f)
        var mockLocation: MockLocation? = null
        // Only a centred stick (x and y both zero) sends null to the callback; a push along an
        // axis is a reading.
        if (this.xState.g() != 0.0f || this.yState.g() != 0.0f) {
            val xValue = this.xState.g() / this.scale
            // y is negated, so xState 0 with yState -10 gives atan2 of a positive value over 0,
            // which is 90°.
            val yValue = -this.yState.g() / this.scale
            val magnitude = sqrt(yValue * yValue + xValue * xValue)
            // Adding 360 before the modulo maps atan2's -180..180 range onto 0..360, so -90°
            // becomes 270°.
            val angleDegrees = if (magnitude == 0.0f) {
                0.0
            } else {
                (Math.toDegrees(atan2(yValue, xValue).toDouble()) + 360.0) % 360.0
            }
            mockLocation = MockLocation(angleDegrees, this.defaultDistance, distance)
        }
        // The callback runs on every invocation, including the null case.
        this.callback.invoke(mockLocation)
    }
}
