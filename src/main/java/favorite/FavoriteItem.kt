package favorite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.components.DialogStandard
import app.favorites.ActionLambda
import app.favorites.FavoriteDialogContent
import app.task.call
import com.google.android.gms.internal.measurement.asBlock
import map.model.FavoriteModel

/** The app's favourite composables that R8 merged under this name. */
object FavoriteItem {
    /**
     * The favourite creation dialog (lowered; it restarts through [ActionLambda] 0): [onEdit] gets
     * each edit of [favorite]'s name, [onSave] saves it (a name is required), [onClose] closes it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun content(favorite: FavoriteModel, onEdit: Function1<*, *>, onClose: Function0<*>, onSave: Function0<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1902718367)
        restart.call {
            val hasError = remember { mutableStateOf(false) }
            val content = FavoriteDialogContent(onClose as () -> Unit, favorite, onEdit as (Any?) -> Unit, onSave as () -> Unit, hasError)
            DialogStandard(onClose, null) { with(content) { Content() } }
        }
        restart.endRestartGroup()?.updateScope(ActionLambda(favorite, onEdit, onClose, onSave, changed, 0).asBlock())
    }
}
