/*
 * Holds the close icon of the permission walkthrough as a wrapped composable that other code can
 * reach statically.
 */
package app.permission.setup

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.ComposableLambda
import com.zalnorio.fakegps.R

/** The permission walkthrough's close button's icon. */
object PermissionSetupLambda {
    /**
     * The string resource becomes the icon's content description for accessibility services.
     */
    private val icon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.baseline_close_24), stringResource(R.string.close))
    }

    @JvmField
    val content = ComposableLambda(1150293118, icon, false)
}
