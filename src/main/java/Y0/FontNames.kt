package Y0

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

// compose-ui-text's font classes under the names R8 gave them.

typealias i_2 = FontStyle
typealias j = FontSynthesis
