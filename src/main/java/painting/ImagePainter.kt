package painting

/** Compose's Painter under the name MapUiHelpers uses. */
typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter
