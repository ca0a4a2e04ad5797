package app.dispatch

/** Compose's view that hosts a composition (mapcluster.ComposeOverlayView extends it). */
typealias ComposeHostView = androidx.compose.ui.platform.AbstractComposeView
