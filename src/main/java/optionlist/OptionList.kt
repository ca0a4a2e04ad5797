package optionlist

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.permission.model.PermissionStep
import app.permission.setup.PermissionStepItem
import app.permission.setup.SetupPermissionState
import app.task.call
import com.zalnorio.fakegps.R
import g0.c_2
import kotlin.enums.EnumEntries

// The permission walkthrough's list, as the navigation graph's option list names its parts.

typealias OptionListModel = SetupPermissionState

/** A step's row: the walkthrough's row of that step, with the launchers its actions use. */
@Suppress("UNCHECKED_CAST")
fun OptionItemContent(
    entries: EnumEntries<PermissionStep>, model: SetupPermissionState, context: Context, notificationLauncher: Any,
    onSelect: Function1<*, *>, locationLauncher: Any,
) = PermissionStepItem(
    entries, model, context, notificationLauncher as ManagedActivityResultLauncher<String, Boolean>,
    onSelect as (Boolean) -> Unit, locationLauncher as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
)

/** The list's fixed header. */
object OptionListSingletons {
    @JvmField val headerContent: Any = c_2(-1091071711, { _: LazyItemScope, composer: Composer, _: Int ->
        composer.call { Text(stringResource(R.string.setup_permission_title), style = MaterialTheme.typography.titleLarge) }
    }, false)
}
