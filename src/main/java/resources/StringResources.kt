package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.task.call

/** Compose's `stringResource`, as the dialogs' lowered bodies call it. */
object StringResources {
    @JvmStatic
    fun getStringResource(composer: Composer, id: Int): String = composer.call { stringResource(id) }
}
