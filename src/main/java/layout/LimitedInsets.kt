package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

/** Insets limited to some sides: Compose's `WindowInsets.only`. */
fun LimitedInsets(insets: WindowInsets, sides: WindowInsetsSides): WindowInsets = insets.only(sides)
