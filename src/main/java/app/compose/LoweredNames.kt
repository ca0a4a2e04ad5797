package app.compose

import androidx.compose.ui.Alignment

// Compose's alignments under the names this package's lowered lambdas use.

internal val Alignment.Companion.start: Alignment.Horizontal get() = Start

internal val Alignment.Companion.centerVertically: Alignment.Vertical get() = CenterVertically

internal val Alignment.Companion.topStart: Alignment get() = TopStart
