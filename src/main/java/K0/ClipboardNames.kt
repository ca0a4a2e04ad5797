package K0

import android.content.ClipboardManager
import androidx.compose.ui.platform.AndroidClipboardManager
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.platform.TextToolbar

// compose-ui's clipboard and text toolbar under the names R8 gave them.

internal typealias j = AndroidClipboardManager
typealias g1_2 = TextToolbar
internal typealias C0_2 = AndroidTextToolbar

/** The platform clipboard it reads. */
internal val AndroidClipboardManager.a: ClipboardManager
    get() = AndroidClipboardManager::class.java.getDeclaredField("clipboardManager").apply { isAccessible = true }.get(this) as ClipboardManager

/** Hides the toolbar. */
internal fun AndroidTextToolbar.a() = hide()
