package app.text.input

/** compose-ui's command that commits typed text. */
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
