package app.text.selection

/** compose-foundation's text field selection prepared for a key command. */
internal typealias PreparedSelection = androidx.compose.foundation.text.selection.TextFieldPreparedSelection
