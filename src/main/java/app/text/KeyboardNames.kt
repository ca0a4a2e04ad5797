package app.text

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

// compose-foundation's TextFieldKeyInput, whose key handling the dispatcher's kind 10 copies,
// with its members under the names the copy uses (its private ones read reflectively).

internal typealias KeyboardViewModel = TextFieldKeyInput

private fun TextFieldKeyInput.field(name: String): Any? =
    TextFieldKeyInput::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal val TextFieldKeyInput.deadKeyCombiner: DeadKeyCombiner get() = field("keyCombiner") as DeadKeyCombiner
internal val TextFieldKeyInput.keyMapping: KeyMapping get() = field("keyMapping") as KeyMapping
internal val TextFieldKeyInput.selectionState: TextPreparedSelectionState get() = preparedSelectionState
internal val TextFieldKeyInput.textState: LegacyTextFieldState get() = state
internal val TextFieldKeyInput.textValue: TextFieldValue get() = value

@Suppress("UNCHECKED_CAST")
internal val TextFieldKeyInput.onValueChange: (TextFieldValue) -> Unit get() = field("onValueChange") as (TextFieldValue) -> Unit

/** Applies the edit commands to the field's value. */
internal fun TextFieldKeyInput.apply(commands: List<EditCommand>) {
    TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java).apply { isAccessible = true }.invoke(this, commands)
}

/** The accent of a dead key, waiting for the next character. */
internal var DeadKeyCombiner.pendingDeadChar: Int?
    get() = DeadKeyCombiner::class.java.getDeclaredField("deadKeyCode").apply { isAccessible = true }.get(this) as Int?
    set(value) = DeadKeyCombiner::class.java.getDeclaredField("deadKeyCode").apply { isAccessible = true }.set(this, value)

internal fun KeyMapping.map(event: android.view.KeyEvent): KeyCommand? = map(androidx.compose.ui.input.key.KeyEvent(event))

internal fun LegacyTextFieldState.layoutResult(): TextLayoutResultProxy? = layoutResult

/** The next snapshot is taken at the next change. */
internal var UndoManager.forceNextSnapshot: Boolean
    get() = UndoManager::class.java.getDeclaredField("forceNextSnapshot").apply { isAccessible = true }.getBoolean(this)
    set(value) {
        if (value) forceNextSnapshot()
    }

/** Runs a key command on the prepared selection, as the field's key handling does. */
internal class KeyCommandRunner(
    private val command: KeyCommand,
    private val input: TextFieldKeyInput,
    private val consumed: Ref.BooleanRef,
) : (TextFieldPreparedSelection) -> Unit {
    override fun invoke(selection: TextFieldPreparedSelection) {
        TextFieldKeyInput::class.java.declaredMethods.first { it.name == "process_ZmokQxo\$lambda\$17" }
            .apply { isAccessible = true }.invoke(null, command, input, consumed, selection)
    }
}
