package premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.dialog.WatchAdButtonContent
import app.task.call
import com.zalnorio.fakegps.R
import g0.c_2

// The pieces of the joystick overlay's unlock dialog (the navigation graph's premium dialog body).

/** The dialog's fixed contents: the close icon, the premium button's word. */
object PremiumDialogSingletons {
    @JvmField val iconButtonContent: Any = c_2(-1431027105, { composer: Composer, _: Int ->
        composer.call { Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close)) }
    }, false)

    @JvmField val buttonContent: Any = c_2(-1873219233, { _: RowScope, composer: Composer, _: Int ->
        composer.call { Text(stringResource(R.string.dialog_joystick_overlaps_unlock_btn_premium)) }
    }, false)
}

/** The watch-an-ad button's content: its word, or a spinner while the ad loads ([loading]). */
class PremiumButtonContent(private val loading: MutableState<*>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composer.call { WatchAdButtonContent(loading as MutableState<Boolean>) }
}

/** The watch-an-ad click: the ad starts loading ([loading]), then [onClick] asks for it. */
class PremiumDialogAction(private val onClick: Function0<*>, private val loading: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (loading as MutableState<Boolean>).value = true
        onClick()
    }
}
