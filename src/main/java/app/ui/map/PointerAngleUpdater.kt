/*
 * Handles each drag update for the joystick. It adds the drag amount p2 (packed x and y floats) to
 * the accumulated origin states, and stores the angle and length of that point relative to startX
 * and startY. It then writes to the output states the point at that angle, with its length capped
 * at maxRadius. p1.a() is called before any state changes.
 */
package app.ui.map

import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class PointerAngleUpdater(
    val startX: Float,
    val startY: Float,
    val maxRadius: Float,
    val originXState: Y.h0_2,
    val originYState: Y.h0_2,
    val angleState: Y.h0_2,
    val radiusState: Y.h0_2,
    val outXState: Y.h0_2,
    val outYState: Y.h0_2
) : Function2<D0.v_2, q0.b_2, Unit> {

    override fun invoke(p1: D0.v_2, p2: q0.b_2) {
        // The relative point equals the updated origin minus the start, computed before the origin
        // states are advanced further down.
        val relativeX = Float.fromBits((p2.a shr 32).toInt()) +
                this.originXState.g() - this.startX
        val relativeY = Float.fromBits((p2.a and 0xffffffffL).toInt()) +
                this.originYState.g() - this.startY
        p1.a()
        // The branches turn atan into a full-circle angle: x -1, y 1 gives -π/4 + π = 3π/4, and x
        // -1, y -1 gives π/4 - π = -3π/4.
        val angle = if (!(relativeX >= 0.0f) || !(relativeY >= 0.0f)) {
            if (relativeX < 0.0f && relativeY >= 0.0f) atan(
                relativeY / relativeX
            ) + 3.1415927f else if (relativeX < 0.0f && relativeY < 0.0f) atan(
                relativeY / relativeX
            ) - 3.1415927f else atan(
                relativeY / relativeX
            )
        } else atan(
            relativeY / relativeX
        )
        angleState.h(angle)
        // The radius is the Euclidean length of the relative point.
        radiusState.h(
            sqrt((relativeX * relativeX + relativeY * relativeY))
        )
        originXState.h(Float.fromBits((p2.a shr 32).toInt()) + originXState.g())
        originYState.h(Float.fromBits((p2.a and 0xffffffffL).toInt()) + originYState.g())
        val radius = radiusState.g()
        // With maxRadius 100 and angle 0, radius 150 yields (100, 0) and radius 50 yields (50, 0).
        val coordinate = if (radius > maxRadius) {
            val angleValue = angleState.g()
            Pair(
                cos(angleValue) * maxRadius, maxRadius * sin(
                    angleValue
                )
            )
        } else {
            val radiusValue = radiusState.g()
            val angleValue = angleState.g()
            Pair(
                cos(angleValue) * radiusValue, radiusValue * sin(
                    angleValue
                )
            )
        }
        this.outXState.h(coordinate.first)
        this.outYState.h(coordinate.second)
    }
}
