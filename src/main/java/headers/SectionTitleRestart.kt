package headers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.map.StringLabelContent
import com.google.android.gms.internal.measurement.asBlock

/** The restart block of `AppUtils.SettingSectionTitle`: [StringLabelContent] 1 (`settingsHeader`). */
fun SectionTitleRestart(text: String, modifier: Modifier?, changed: Int, defaults: Int): (Composer, Int) -> Unit =
    StringLabelContent(text, modifier, changed, defaults).asBlock()
