/*
 * Shows the permission items' explanations as Material cards and builds each item button's click
 * handler. Each public card composable passes its own string resource to the private
 * PermissionCard, which draws it as medium body text. PermissionStepActionLambda captures its
 * arguments. On each click it casts the launchers' star-projected result types to the map and
 * boolean results that PermissionStepAction takes, then invokes the action that call returns.
 */
package app.permission.setup

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.permission.model.PermissionStep
import com.zalnorio.fakegps.R

// The cards of the permission items that app.favorites.FavoriteDialogContent (kind 1) shows, and its button's action.

@Composable
private fun PermissionCard(text: Int, modifier: Modifier) = Card(modifier) {
    // The padding sits inside the card, so the card itself gets only the caller's modifier.
    Text(stringResource(text), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun PermissionCardBackground(modifier: Modifier) = PermissionCard(R.string.permission_card_background, modifier)

@Composable
fun PermissionCardExternalStorage(modifier: Modifier) = PermissionCard(R.string.permission_card_external_storage, modifier)

/**
 * This card shows the notifications text (permission_card_notifications).
 */
@Composable
fun PermissionCardFg(modifier: Modifier) = PermissionCard(R.string.permission_card_notifications, modifier)

@Composable
fun PermissionCardLocation(modifier: Modifier) = PermissionCard(R.string.permission_card_location, modifier)

/** The item's button: runs [step]'s system action ([PermissionStepAction]), its result going to [onResult]. */
@Suppress("UNCHECKED_CAST")
fun PermissionStepActionLambda(
    ctx: Context, locationLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    notificationLauncher: ManagedActivityResultLauncher<String, *>, onResult: (Any?) -> Unit, step: PermissionStep,
): () -> Unit = {
    PermissionStepAction(
        step, ctx, locationLauncher as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        notificationLauncher as ManagedActivityResultLauncher<String, Boolean>, onResult,
    ).invoke()
}
