/*
 * Connects a pointer input scope to the joystick's drag handling. The constructor values are
 * shared by two callbacks: PointerAngleUpdater, which runs on each drag update, and
 * ResetAnimatablesAction, which runs on drag end. Both callbacks get the same state objects, so a
 * reset acts on exactly the values the updater wrote. They are packed into one A.G_2 and passed
 * with the receiver to A.c1_2.b.
 */
package app.ui.map

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.Ref

class JoystickPointerHandler(
    val startX: Float,
    val startY: Float,
    val maxRadius: Float,
    val originXState: Y.h0_2,
    val originYState: Y.h0_2,
    val radiusState: Y.h0_2,
    val angleState: Y.h0_2,
    val outXState: Y.h0_2,
    val outYState: Y.h0_2
) : PointerInputEventHandler {
    // Runs the drag-gesture loop: each drag is passed to PointerAngleUpdater, the end of a drag resets the states.
    override suspend fun D0.z_2.invoke() {
        // ResetAnimatablesAction takes radiusState before angleState.
        val onDragEnd = ResetAnimatablesAction(
            this@JoystickPointerHandler.startX, this@JoystickPointerHandler.startY,
            this@JoystickPointerHandler.originXState, this@JoystickPointerHandler.originYState,
            this@JoystickPointerHandler.radiusState, this@JoystickPointerHandler.angleState,
            this@JoystickPointerHandler.outXState, this@JoystickPointerHandler.outYState
        )
        // PointerAngleUpdater takes angleState before radiusState, matching its constructor;
        // swapping the two would store radii in the angle state.
        val onDragUpdate = PointerAngleUpdater(
            this@JoystickPointerHandler.startX, this@JoystickPointerHandler.startY,
            this@JoystickPointerHandler.maxRadius,
            this@JoystickPointerHandler.originXState, this@JoystickPointerHandler.originYState,
            this@JoystickPointerHandler.angleState, this@JoystickPointerHandler.radiusState,
            this@JoystickPointerHandler.outXState, this@JoystickPointerHandler.outYState
        )
        // Drag start and cancel use the defaults A.f_2.c and A.D_2.b. Only the start callback and
        // the end action are wrapped, in A.E_2 and A.F_2.
        val defaultDragStart = A.f_2.c
        val defaultDragCancel = A.D_2.b
        val dragStartCallback = A.E_2(defaultDragStart, 0)
        val dragEndCallback = A.F_2(onDragEnd, 0)
        val slopMode = A.D_2.c
        // A fresh LongRef is made on every invocation and handed to A.G_2 along with slopMode.
        val overSlop = Ref.LongRef()
        A.c1_2.b(
            this,
            A.G_2(slopMode, overSlop, null, dragStartCallback, onDragUpdate, defaultDragCancel, dragEndCallback, null)
        )
    }
}
