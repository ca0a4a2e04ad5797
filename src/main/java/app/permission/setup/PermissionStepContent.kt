/*
 * Draws the fixed text, icon and header parts of the permission walkthrough, with one case of a
 * sealed type for each part. A caller picks a case and calls invoke() during composition, and the
 * exhaustive when maps that case to its layout. Every string comes from resources except the
 * package line in the header. The cases differ in colour role, weight and typography, so each part
 * keeps its own styling instead of taking it from the caller.
 */
package app.permission.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnorio.fakegps.R

sealed class PermissionStepContent {
    object IntroScreen : PermissionStepContent()
    object Close : PermissionStepContent()
    object MockLocationTitle : PermissionStepContent()
    object PermissionTitle : PermissionStepContent()
    object DeveloperModeTitle : PermissionStepContent()
    object AlertTitle : PermissionStepContent()
    object AlertDescription : PermissionStepContent()
}

@Composable
fun PermissionStepContent.invoke() {
    when (this) {
        PermissionStepContent.Close -> {
            val icon = painterResource(R.drawable.baseline_close_24)
            // The close icon uses the background content colour at 40% opacity, so it reads as
            // secondary, and it carries a content description.
            Icon(
                icon,
                stringResource(R.string.close),
                tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
            )
        }

        // The alert title and description set no style of their own, so they take Text's defaults
        // from the surrounding theme.
        PermissionStepContent.AlertDescription -> {
            Text(stringResource(R.string.dialog_alert_permission_desc))
        }

        PermissionStepContent.AlertTitle -> {
            Text(stringResource(R.string.dialog_alert_permission_title))
        }

        PermissionStepContent.DeveloperModeTitle -> {
            Text(
                stringResource(R.string.dialog_permission_build_number_developer_mode),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // The header row puts the app icon at the left, then a column with the app name above a
        // package line, both centred vertically on the icon.
        PermissionStepContent.IntroScreen -> {
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The image is given an empty content description. RoundedCornerShape(5) is a
                // percentage, so the 32 dp icon gets corners of 1.6 dp.
                Image(
                    painterResource(R.drawable.ic_launcher),
                    "",
                    modifier = Modifier.size(32.dp).clip(RoundedCornerShape(5)),
                )
                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both header lines are capped at one line and end with an ellipsis when too
                    // long, so a long name cannot make the row taller.
                    Text(
                        stringResource(R.string.app_name),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // This is a hard-coded string rather than a resource, so it is not translated
                    // and does not change with the build's package.
                    Text(
                        "com.zalnorio.fakegps",
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

        }

        PermissionStepContent.MockLocationTitle -> {
            // The text is centred, but with no width modifier the centring shows only across
            // wrapped lines.
            Text(
                stringResource(R.string.dialog_permission_title_select_app_mock_location),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        PermissionStepContent.PermissionTitle -> {
            // This title uses onSurface and bold titleLarge, while the other styled parts use
            // onBackground and bodyMedium.
            Text(
                stringResource(R.string.dialog_permission_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }

    }
}
