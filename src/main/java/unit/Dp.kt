package unit

/** Compose's Dp under the name the Glance padding copy uses. */
typealias Dp = androidx.compose.ui.unit.Dp
