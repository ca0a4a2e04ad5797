package ui

/** The invented name `ui.Modifier` stands for Compose's Modifier. */
typealias Modifier = androidx.compose.ui.Modifier
