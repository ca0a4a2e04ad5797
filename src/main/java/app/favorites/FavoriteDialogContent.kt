/*
 * Draws one of two dialog bodies, chosen by the constructor that built the object: a form for
 * naming a favorite, or a permission step card with its action button. Each constructor stores its
 * own arguments in the same untyped fields and sets kind, and Content casts them back by kind. In
 * the form, each edit hands onDismiss an edited copy of the favorite and clears the shared error
 * flag. Create either raises that flag or calls onSave. In the permission body, the step picks a
 * card, and the button runs PermissionStepActionLambda with onDismiss as its result callback.
 */
package app.favorites

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dialog.PermissionButtonContent
import app.dialog.PermissionStep
import app.permission.setup.PermissionCardBackground
import app.permission.setup.PermissionCardExternalStorage
import app.permission.setup.PermissionCardFg
import app.permission.setup.PermissionCardLocation
import app.permission.setup.PermissionStepActionLambda
import app.ui.components.InputField
import com.zalnorio.fakegps.R
import map.model.FavoriteModel

/** Body of the favorite creation dialog and of a permission setup item. */
internal class FavoriteDialogContent {

    /**
     * Set to 0 by the favorite constructor and to 1 by the permission one. Content treats any
     * value other than 0 as the permission body.
     */
    private val kind: Int
    /**
     * This field and data, item and extra each hold a different type depending on kind, so their
     * names say nothing about their contents. For example, item holds the location launcher in the
     * permission body.
     */
    private val content: Any?
    private val data: Any?
    private val item: Any?
    private val extra: Any?
    private val onDismiss: (Any?) -> Unit

    /**
     * Builds the favorite form. The favorite is stored once and is not updated by edits, so the
     * caller must build a new instance from the copy it gets through onDismiss.
     */
    constructor(
        onClose: () -> Unit,
        item: FavoriteModel,
        onDismiss: (Any?) -> Unit,
        onSave: () -> Unit,
        hasError: MutableState<Boolean>,
    ) {
        // Layout for kind 0: content holds onClose, data holds onSave and extra holds the error
        // flag.
        kind = 0
        content = onClose
        this.item = item
        this.onDismiss = onDismiss
        data = onSave
        extra = hasError
    }

    /**
     * Builds the permission step body. It stores the context and both launchers so the button can
     * build its action at composition time.
     */
    constructor(
        context: Context,
        locationLauncher: ManagedActivityResultLauncher<Array<String>, *>,
        notificationLauncher: ManagedActivityResultLauncher<String, *>,
        onDismiss: (Any?) -> Unit,
        step: PermissionStep,
    ) {
        // Layout for kind 1: content holds the step, data the context, item the location launcher
        // and extra the notification launcher.
        kind = 1
        content = step
        data = context
        item = locationLauncher
        this.onDismiss = onDismiss
        extra = notificationLauncher
    }

    /**
     * Each cast below relies on kind matching the constructor that filled the fields. Both are
     * private and set together, so a branch only reads the layout its constructor wrote.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ColumnScope.Content() {
        when (kind) {
            0 -> {
                val onClose = content as () -> Unit
                val favorite = item as FavoriteModel
                val onSave = data as () -> Unit
                val hasError = extra as MutableState<Boolean>
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Cancel sits at the end of the row. It only calls onClose and leaves the
                    // error flag as it is.
                    TextButton(
                        onClick = onClose,
                        modifier = Modifier.align(Alignment.End),
                    ) {
                        FavoriteTextLambda.cancelText.Content()
                    }

                    // The icon is decorative, so contentDescription is null. It is drawn 80dp wide
                    // in the tertiary color at 60% alpha.
                    Icon(
                        painter = painterResource(R.drawable.baseline_favorite_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(80.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.6f),
                    )

                    // Long translations of the title wrap to at most two lines and are then cut
                    // with an ellipsis.
                    Text(
                        text = stringResource(R.string.favorite),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.displaySmall,
                    )

                    Text(
                        text = stringResource(R.string.favorite_create_dialog_descr),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    // The field shows the stored favorite's name. Typing clears the error and
                    // sends the edited copy to onDismiss; the text only changes on screen once the
                    // caller passes that copy back in.
                    InputField(
                        favorite.displayName,
                        stringResource(R.string.favorite_create_dialog_hint),
                        onValueChange = { name: String ->
                            hasError.value = false
                            onDismiss(favorite.copy(displayName = name))
                        },
                        shape = RoundedCornerShape(10),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                    )

                    // Reading hasError.value here means the error hint recomposes and animates in
                    // or out whenever the flag changes.
                    AnimatedVisibility(visible = hasError.value) {
                        FavoriteTextLambda.hintErrorText.Content()
                    }

                    // Validation reads the stored favorite. If it was built with an empty name and
                    // the user typed "Home" without the caller rebuilding, the name is still
                    // blank, so the error shows. A name of only spaces also counts as blank.
                    Button(
                        onClick = {
                            if (favorite.displayName.isBlank()) {
                                hasError.value = true
                            } else {
                                onSave()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.tertiary,
                            contentColor = MaterialTheme.colorScheme.onTertiary,
                        ),
                    ) {
                        FavoriteTextLambda.createText.Content()
                    }

                    // Leaves 20dp of empty space below the Create button.
                    Spacer(
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
            else -> {
                val step = content as PermissionStep
                // Only these four steps have a card. Any other step throws
                // NoWhenBranchMatchedException before the button is drawn.
                when (step) {
                    // All four cards take the full width with 16dp of padding on the end side
                    // only.
                    PermissionStep.BACKGROUND_LOCATION -> PermissionCardBackground(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    )
                    PermissionStep.EXTERNAL_STORAGE -> PermissionCardExternalStorage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    )
                    PermissionStep.NOTIFICATIONS -> PermissionCardFg(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    )
                    PermissionStep.LOCATION -> PermissionCardLocation(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    )
                    else -> throw NoWhenBranchMatchedException()
                }

                // The action is built on each composition from the stored context, launchers and
                // step. onDismiss becomes its onResult, so the dialog's owner receives the
                // outcome.
                Button(
                    onClick = PermissionStepActionLambda(
                        ctx = data as Context,
                        locationLauncher = item as ManagedActivityResultLauncher<Array<String>, *>,
                        notificationLauncher = extra as ManagedActivityResultLauncher<String, *>,
                        onResult = onDismiss,
                        step = step,
                    ),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
                ) {
                    // The button label also depends on the step, so it stays matched to the card
                    // above.
                    PermissionButtonContent(step)
                }
            }
        }
    }
}
