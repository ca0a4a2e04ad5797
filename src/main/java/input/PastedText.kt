package input

import androidx.compose.ui.text.input.CommitTextCommand

/** The edit a paste makes: the clipboard's text committed at the cursor. */
fun PastedText(text: String) = CommitTextCommand(text, 1)
