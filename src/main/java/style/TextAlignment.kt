package style

/** Compose's text alignment, built from its value (5 is `Start`) as lowered code builds it. */
typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
