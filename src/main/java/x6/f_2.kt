package x6

import androidx.compose.runtime.Composer
import app.ui.support.AppUtils

/** App and library helpers that R8 merged under this name. */
object f_2 {
    /** stringResource. */
    @JvmStatic
    fun I(composer: Composer, id: Int): String = AppUtils.getStringResource(composer, id)
}
