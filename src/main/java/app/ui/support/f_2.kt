package app.ui.support

import androidx.compose.runtime.Composer

/** The string-resource member of [AppUtils] under the holder's obfuscated name, as the dialogs call it. */
object f_2 {
    @JvmStatic
    fun I(composer: Composer, id: Int): String = AppUtils.getStringResource(composer, id)
}
