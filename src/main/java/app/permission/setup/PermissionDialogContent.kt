/*
 * Defines the two parts of the permission dialog as singleton cases of a sealed type and draws
 * each one through a single composable extension. A caller picks a case and calls invoke() on it
 * during composition. The when covers both cases with no else branch, so adding a case means
 * adding a branch here.
 */
package app.permission.setup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnorio.fakegps.R

sealed class PermissionDialogContent {
    object Description : PermissionDialogContent()
    object Button : PermissionDialogContent()
}

@Composable
fun PermissionDialogContent.invoke(){
    when(this){
        PermissionDialogContent.Button -> {
            Text(stringResource(R.string.dialog_alert_permission_action_button))
        }
        PermissionDialogContent.Description -> {
            Text(
                text = stringResource(R.string.dialog_permission_descr),
                modifier = Modifier.fillMaxWidth(1f).padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
