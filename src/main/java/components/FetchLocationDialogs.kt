package components

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.task.call
import com.zalnorio.fakegps.R
import views.ViewComposables

/** The fetch-location dialog's two bodies, as `app.dialog.FetchLocationDialogContent` calls them. */
object FetchLocationDialogs {
    /** The place's position could not be found: the message and the button that closes the search. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun dismissContent(onDismiss: Function0<*>, composer: Composer, changed: Int) = composer.call { FetchFailed(onDismiss as () -> Unit) }

    /** The wait for the place: `views.ViewComposables.animatedView`, its name in its restart. */
    @JvmStatic
    fun showDialog(skipWait: Boolean, adView: View?, progress: Float, onContinue: Function0<*>, onPremium: Function0<*>, composer: Composer, changed: Int) =
        ViewComposables.animatedView(skipWait, adView, progress, onContinue, onPremium, composer, changed)
}

@Composable
private fun FetchFailed(onDismiss: () -> Unit) {
    Text(stringResource(R.string.no_address_found))
    TextButton(onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(R.string.close)) }
}
