package app.input.key

import android.view.KeyEvent
import androidx.compose.ui.input.key.type

/** compose-ui's key event (a platform KeyEvent), under the name the dispatcher uses. */
typealias KeyEventWrapper = androidx.compose.ui.input.key.KeyEvent

/** The platform event of a compose key event. */
val androidx.compose.ui.input.key.KeyEvent.nativeEvent: KeyEvent get() = nativeKeyEvent

object KeyEventUtils {
    /** The key event's type, as compose numbers it (1 key up, 2 key down). */
    fun getType(event: KeyEvent): Int = when (androidx.compose.ui.input.key.KeyEvent(event).type) {
        androidx.compose.ui.input.key.KeyEventType.KeyUp -> 1
        androidx.compose.ui.input.key.KeyEventType.KeyDown -> 2
        else -> 0
    }
}
