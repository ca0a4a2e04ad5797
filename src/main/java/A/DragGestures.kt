package A

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// Foundation's drag gesture detector (detectDragGestures) as the joystick's lowered pointer
// handler (app.ui.map.JoystickPointerHandler) names its parts; the detection is the library's.

/** The detector's defaults: no cancel action ([b]), and waiting for the touch slop ([c]). */
object D_2 {
    @JvmField val b: () -> Unit = {}
    @JvmField val c: () -> Boolean = { true }
}

/** The detector's default start action: none. */
object f_2 {
    @JvmField val c: (Offset) -> Unit = {}
}

/** A start action on the position where the touch slop was passed. */
class E_2(private val onDragStart: (Offset) -> Unit, private val kind: Int) : (PointerInputChange, PointerInputChange, Offset) -> Unit {
    override fun invoke(down: PointerInputChange, slopTriggerChange: PointerInputChange, overSlop: Offset) =
        onDragStart(slopTriggerChange.position)
}

/** An end action that ignores the last change. */
class F_2(private val onDragEnd: () -> Any?, private val kind: Int) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        onDragEnd()
    }
}

/** One drag gesture's actions; [overSlop] and [continuation] are the compiled lambda's slots. */
class G_2(
    val shouldAwaitTouchSlop: () -> Boolean,
    val overSlop: Ref.LongRef,
    val orientationLock: Orientation?,
    val onDragStart: (PointerInputChange, PointerInputChange, Offset) -> Unit,
    val onDrag: (PointerInputChange, Offset) -> Unit,
    val onDragCancel: () -> Unit,
    val onDragEnd: (PointerInputChange) -> Unit,
    val continuation: Continuation<*>?,
)

object c1_2 {
    /** Detects the drag gestures of [scope] with [gesture]'s actions. */
    suspend fun b(scope: PointerInputScope, gesture: G_2) = scope.detectDragGestures(
        gesture.orientationLock, gesture.onDragStart, gesture.onDragEnd, gesture.onDragCancel,
        gesture.shouldAwaitTouchSlop, gesture.onDrag,
    )
}
