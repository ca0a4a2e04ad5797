package focus

/** Compose's FocusRequester under the name MapUiHelpers uses. */
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
